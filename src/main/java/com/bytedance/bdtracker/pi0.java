package com.bytedance.bdtracker;

import java.util.Random;

/**
 * Random numbers.
 */
public class pi0 {
    private static final Random RANDOM = new Random();

    /** A random int between the two bounds, both included, whichever order they come in. */
    public static int a(int min, int max) {
        int lo = Math.min(min, max);
        int hi = Math.max(min, max);
        return lo + RANDOM.nextInt(hi - lo + 1);
    }
}
