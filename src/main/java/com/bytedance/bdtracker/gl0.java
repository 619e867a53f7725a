package com.bytedance.bdtracker;

/**
 * Reply to the app config request: c.a is the money-mode switch ("1" on), c.b the device's
 * user, c.c the remote config, c.d and c.e the user's total and today's coins.
 */
public class gl0 {
    public a_2 c;

    public static class a_2 {
        public String a;
        public ul0 b;
        public yw0 c;
        public int d;
        public int e;
    }
}
