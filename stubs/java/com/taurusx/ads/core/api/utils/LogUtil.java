// Stand-in for the closed TaurusX ad SDK: its log helper, writing to android.util.Log (not the real SDK).
package com.taurusx.ads.core.api.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
