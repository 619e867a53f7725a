/*
 * Reads and writes booleans and longs in one private preferences file, each read taking a default
 * for missing keys.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags and times kept in the app's "share_data" preferences file, reached through a Context.
 */
public class pz {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        // Uses the application context, so passing an Activity does not tie the file to that
        // Activity.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean a(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static boolean b(Context context, String key) {
        return a(context, key, false);
    }

    public static void b(Context context, String key, boolean value) {
        // apply writes in the background, so a read right afterwards in this process already sees
        // the new value.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static long a(Context context, String key, long def) {
        return sp(context).getLong(key, def);
    }

    public static void b(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
