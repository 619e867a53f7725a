package com.bytedance.bdtracker;

/** A/B test reply: c.a is the user's group ("A" or "B"). */
public class nl0 {
    public a_2 c;

    public static class a_2 {
        public String a;
    }
}
