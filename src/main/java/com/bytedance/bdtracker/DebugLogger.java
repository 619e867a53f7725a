/*
 * Forwards tracker messages to logcat under one tag, with one method per level; debug and log both
 * write at debug level. Each passes the message through String.valueOf, so a null message is
 * logged as the text "null".
 */
package com.bytedance.bdtracker;

import android.util.Log;

/**
 * Log of the embedded event tracker (we.studio.embed), written to logcat.
 */
public final class DebugLogger {
    public static final String TAG = "EmbedSDK";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
