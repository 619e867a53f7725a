package com.bytedance.bdtracker;

import java.util.ArrayList;

/** A task's claim records, newest first. */
public class jl0 {
    public a_2 c;

    public static class a_2 {
        public ArrayList<tl0> a;
    }
}
