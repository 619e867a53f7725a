/*
 * The static type of the default or value picks the typed getter or setter, so a key should be
 * read with the same type it was written with.
 */
package com.bytedance.bdtracker;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * App-wide preferences in the default preferences file: {@code a(key, default)} reads, {@code b(key, value)} writes.
 */
public class xm0 {

    public static boolean a(String key) {
        return a(key, false);
    }

    public static boolean a(String key, boolean def) {
        return SPStaticUtils.getBoolean(key, def);
    }

    public static int a(String key, int def) {
        return SPStaticUtils.getInt(key, def);
    }

    /**
     * Needs a long argument: a(key, 5) resolves to the int overload, while a(key, 5L) reads a
     * long.
     */
    public static long a(String key, long def) {
        return SPStaticUtils.getLong(key, def);
    }

    public static String a(String key, String def) {
        return SPStaticUtils.getString(key, def);
    }

    public static void b(String key, boolean value) {
        SPStaticUtils.put(key, value);
    }

    public static void b(String key, int value) {
        SPStaticUtils.put(key, value);
    }

    public static void b(String key, long value) {
        SPStaticUtils.put(key, value);
    }

    public static void b(String key, String value) {
        SPStaticUtils.put(key, value);
    }
}
