// Stand-in for the logger of the closed ByteDance AppLog SDK: writes to logcat (not the real SDK).
package com.bytedance.bdtracker;

import android.util.Log;

public class TrackerLogger {
    public static final String TAG = "AppLog";

    public static void logError(Throwable t) {
        Log.e(TAG, "error", t);
    }

    public static void logDebug(String msg, Object extra) {
        Log.d(TAG, extra == null ? msg : msg + " " + extra);
    }
}
