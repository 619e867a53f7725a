package com.bytedance.bdtracker;

import java.util.ArrayList;

/** Withdraw records, newest first. */
public class pl0 {
    public a_2 c;

    public static class a_2 {
        public ArrayList<wl0> a;
    }
}
