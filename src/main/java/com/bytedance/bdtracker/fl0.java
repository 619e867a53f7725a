package com.bytedance.bdtracker;

/**
 * Reply to doubling a recorded claim: c.b the extra coins, c.c and c.d the total and today's
 * coins afterwards.
 */
public class fl0 {
    public a_2 c;

    public static class a_2 {
        public int b;
        public int c;
        public int d;
    }
}
