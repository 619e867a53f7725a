package com.bytedance.bdtracker;

import java.util.ArrayList;

/** Lucky-box styles of the draw page. */
public class oi0 {
    public ArrayList<a_2> a = new ArrayList<>();

    public static class a_2 {
        public int a;

        public a_2(int style) {
            this.a = style;
        }
    }
}
