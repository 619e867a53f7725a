package com.bytedance.bdtracker;

import java.util.ArrayList;
import java.util.Map;

/**
 * A lucky-draw event: a title, b rules, c start time (ms; draws for 4 days, exchange from day 5),
 * d whether it may pop up, f its ad units, i its id, j its prizes, k its colours, l image URLs.
 */
public class qi0 {
    public String a;
    public String b;
    public long c;
    public boolean d;
    public a_2 f;
    public String i;
    public ArrayList<ei0> j;
    public b_2 k;
    public Map<String, String> l;

    /** Ad units: a() feed list, b() interstitial. */
    public static class a_2 {
        public String a;
        public String b;

        public String a() {
            return a;
        }

        public String b() {
            return b;
        }
    }

    /** Colours "#RRGGBB": c page background, d strip background, g exchange text, h chance text. */
    public static class b_2 {
        public String c;
        public String d;
        public String g;
        public String h;
    }
}
