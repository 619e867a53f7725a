package com.bytedance.bdtracker;

import java.util.ArrayList;

/** Withdraw config: c.a A/B group, c.b withdraw coupons owned, c.c the new-user withdraw tasks. */
public class ol0 {
    public a_2 c;

    public static class a_2 {
        public String a;
        public int b;
        public ArrayList<ml0> c;
    }
}
