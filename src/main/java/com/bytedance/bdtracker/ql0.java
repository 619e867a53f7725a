package com.bytedance.bdtracker;

/**
 * Withdraw reply: c.a coins taken, c.b and c.c total and today's coins afterwards, c.d order id,
 * c.e status (1 paid, 2 or 9 refused, other: confirm with the second step), c.f that step's token.
 */
public class ql0 {
    public a_2 c;

    public static class a_2 {
        public int a;
        public int b;
        public int c;
        public String d;
        public int e;
        public String f;
    }
}
