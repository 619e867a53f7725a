package com.bytedance.bdtracker;

/**
 * Reply to a coin award claim: c.a.a is the claim's record id (kept for a later x2), c.b the
 * coins granted, c.c and c.d the user's total and today's coins after the claim.
 */
public class ll0 {
    public a_2 c;

    public static class a_2 {
        public b_2 a;
        public int b;
        public int c;
        public int d;
    }

    public static class b_2 {
        public String a;
    }
}
