// Stand-in for the event sender of the closed cmgame / cm infoc SDK: events go to logcat (not the real SDK).
package com.bytedance.bdtracker;

import android.content.ContentValues;
import android.util.Log;

public class ConfigProvider {
    public static final String TAG = "infoc";
    public static final ConfigData configData = new ConfigData();

    public static void sendEvent(String eventName, ContentValues values, boolean immediate) {
        Log.d(TAG, eventName + " " + values + (immediate ? " (now)" : ""));
    }

    public static void sendRawEvent(String eventName, String data, boolean immediate) {
        Log.d(TAG, eventName + " " + data + (immediate ? " (now)" : ""));
    }

    public static ConfigData getConfigData() {
        return configData;
    }
}
