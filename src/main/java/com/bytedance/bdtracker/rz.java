package com.bytedance.bdtracker;

import com.blankj.utilcode.util.SPUtils;

/**
 * Preference holder reached through the single instance {@code rz.c} (the privacy consent flag lives here).
 */
public class rz {
    public static final rz c = new rz();

    private static SPUtils sp() {
        return SPUtils.getInstance("app_preference");
    }

    public Boolean a(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void b(String key, boolean value) {
        sp().put(key, value);
    }
}
