package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Event properties of the embedded event tracker (we.studio.embed): set by the app, added to every
 * reported event that does not carry the key itself. Kept in their own SharedPreferences file.
 */
public final class ConfigManager {
    public static final String FILE_NAME = "we_studio_embed_properties";
    public static SharedPreferences prefs;

    public static boolean isInitialized() {
        return prefs != null;
    }

    public static synchronized void init(Context context) {
        if (prefs == null && context != null) {
            prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
    }

    public static Map<String, Object> getConfig() {
        Map<String, Object> config = new HashMap<>();
        if (prefs != null) {
            config.putAll(prefs.getAll());
        }
        return config;
    }

    public static void setProperty(String key, String value) {
        if (prefs != null && !TextUtils.isEmpty(key)) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static void removeProperty(String key) {
        if (prefs != null && !TextUtils.isEmpty(key)) {
            prefs.edit().remove(key).apply();
        }
    }
}
