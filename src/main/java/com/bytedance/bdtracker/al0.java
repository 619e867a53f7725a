package com.bytedance.bdtracker;

/** Second withdraw step reply: c.a code (100 done, 4 or 5 refused with c.b as the reason). */
public class al0 {
    public a_2 c;

    public static class a_2 {
        public int a;
        public String b;
    }
}
