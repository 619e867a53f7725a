/*
 * Static reporting settings: switches for several analytics services, a key list, and two
 * intervals. getUploadInterval and getSendInterval read a value from ConfigReader and fall back to
 * 180 when it is empty or not a number. getEngagementInterval is fixed at 600. umengEnabled and
 * facebookEnabled keep the default false, since the static block does not set them.
 */
package com.bytedance.bdtracker;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportConfig {
    public static boolean umengEnabled;
    public static boolean facebookEnabled;
    public static List<String> keys;
    public static boolean debugMode;
    public static boolean firebaseEnabled;
    public static boolean appsFlyerEnabled;
    public static long defaultIntervalSeconds;
    public static long fallbackIntervalSeconds;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The key list gets 17 decoded entries, in this order.
        keys = new ArrayList<>();
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        debugMode = false;
        firebaseEnabled = false;
        // Of the service switches set here, only appsFlyerEnabled starts as true.
        appsFlyerEnabled = true;
        defaultIntervalSeconds = 180;
        fallbackIntervalSeconds = 180;
    }

    public static long getUploadInterval() {
        try {
            String intervalStr = ConfigReader.getDefaultInterval();
            if (!TextUtils.isEmpty(intervalStr)) {
                // Long.parseLong throws NumberFormatException on text such as "3m"; the catch logs
                // it and the default is returned instead.
                return Long.parseLong(intervalStr);
            }
        } catch (Exception e) {
            DebugLogger.error(StringDecoder.decode("") + e.getMessage());
        }
        // Also reached when ConfigReader returns null or an empty string.
        return defaultIntervalSeconds;
    }

    public static long getSendInterval() {
        try {
            String intervalStr = ConfigReader.getFallbackInterval();
            if (!TextUtils.isEmpty(intervalStr)) {
                return Long.parseLong(intervalStr);
            }
        } catch (Exception e) {
            DebugLogger.error(StringDecoder.decode("") + e.getMessage());
        }
        // Same fallback rules as getUploadInterval, using the ConfigReader fallback value.
        return fallbackIntervalSeconds;
    }

    public static long getEngagementInterval() {
        return 600;
    }
}
