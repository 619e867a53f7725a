/*
 * Keeps the tracker's values as strings in one preferences file, opened once and shared through a
 * static field. Every accessor goes through prefs(), which opens the file on first use if init was
 * not called.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value store of the embedded event tracker (we.studio.embed): flags and the timer start data,
 * kept as strings in its own SharedPreferences file.
 */
public final class PreferenceStore {
    public static final String FILE_NAME = "we_studio_embed";
    public static SharedPreferences prefs;

    /**
     * Only the first call with a context opens the file; later calls and null contexts change
     * nothing.
     */
    public static synchronized void init(Context context) {
        if (prefs == null && context != null) {
            prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * Falls back to the application from Utils.getApp(), so reads and writes work before any
     * explicit init.
     */
    public static SharedPreferences prefs() {
        if (prefs == null) {
            init(Utils.getApp());
        }
        return prefs;
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    /**
     * Reads through getAll so any stored type comes back as text; a missing key gives the default.
     */
    public static String get(String key, String defaultValue) {
        Object value = prefs().getAll().get(key);
        return value != null ? String.valueOf(value) : defaultValue;
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Booleans are stored as "true" or "false", and a null Boolean as "null".
     */
    public static void putBoolean(String key, Boolean value) {
        putString(key, String.valueOf(value));
    }

    public static Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            all.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return all;
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
