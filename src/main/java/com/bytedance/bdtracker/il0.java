package com.bytedance.bdtracker;

/**
 * Pet info: c.a level, c.b progress towards the next level (0-100), c.c true while a grown
 * pet's red packet waits to be opened.
 */
public class il0 {
    public a_2 c;

    public static class a_2 {
        public int a;
        public int b;
        public boolean c;
    }
}
