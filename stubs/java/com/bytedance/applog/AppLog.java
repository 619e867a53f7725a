// Stand-in for the closed ByteDance AppLog SDK: events go to logcat only (not the real SDK).
package com.bytedance.applog;

import android.os.Bundle;
import android.util.Log;

public class AppLog {
    public static final String TAG = "AppLog";

    public static void onEventV3(String event, Bundle params) {
        Log.d(TAG, event + " " + params);
    }

    public static void flush() {
        Log.d(TAG, "flush");
    }
}
