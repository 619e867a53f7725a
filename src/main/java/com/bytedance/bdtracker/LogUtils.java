/*
 * Logging helpers whose bodies are empty, so any message passed in is dropped.
 */
package com.bytedance.bdtracker;

public class LogUtils {

    public static void logDebug(String message) {
    }

    public static void logInfo(String message) {
    }
}
