/*
 * Reads string settings at runtime through reflection. Each method looks up a class by name,
 * obtains an object from a no-argument static method on it, and then calls a getter that takes one
 * String key. loadFlags turns five such values into ReportConfig boolean switches; the other
 * methods return an interval string or a "false" check. Each method catches four reflection
 * exceptions, logs them through DebugLogger and falls back to a default: an empty string, a
 * ReportConfig seconds value, or false.
 */
package com.bytedance.bdtracker;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ConfigReader {

    /**
     * A flag changes only when its value is exactly "true" or "false". An empty or other value
     * leaves the ReportConfig field as it was, so the defaults set there still apply.
     */
    public static void loadFlags() {
        String defFirebaseEnabled = readConfigValue(StringDecoder.decode(""));
        String defFacebookEnabled = readConfigValue(StringDecoder.decode(""));
        String defAppsFlyerEnabled = readConfigValue(StringDecoder.decode(""));
        String defUmengEnabled = readConfigValue(StringDecoder.decode(""));
        String defDebugMode = readConfigValue(StringDecoder.decode(""));

        if (Boolean.TRUE.toString().equals(defAppsFlyerEnabled)) {
            ReportConfig.appsFlyerEnabled = true;
        } else if (Boolean.FALSE.toString().equals(defAppsFlyerEnabled)) {
            ReportConfig.appsFlyerEnabled = false;
        }

        if (Boolean.TRUE.toString().equals(defUmengEnabled)) {
            ReportConfig.umengEnabled = true;
        } else if (Boolean.FALSE.toString().equals(defUmengEnabled)) {
            ReportConfig.umengEnabled = false;
        }

        if (Boolean.TRUE.toString().equals(defFacebookEnabled)) {
            ReportConfig.facebookEnabled = true;
        } else if (Boolean.FALSE.toString().equals(defFacebookEnabled)) {
            ReportConfig.facebookEnabled = false;
        }

        if (Boolean.TRUE.toString().equals(defDebugMode)) {
            ReportConfig.debugMode = true;
        } else if (Boolean.FALSE.toString().equals(defDebugMode)) {
            ReportConfig.debugMode = false;
        }

        if (Boolean.TRUE.toString().equals(defFirebaseEnabled)) {
            ReportConfig.firebaseEnabled = true;
        } else if (Boolean.FALSE.toString().equals(defFirebaseEnabled)) {
            ReportConfig.firebaseEnabled = false;
        }
    }

    public static String readConfigValue(String key) {
        // error stays null unless one of the four caught exceptions occurs, so an empty value
        // returns "" without any log.
        String error = null;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method instanceMethod = clazz.getMethod(StringDecoder.decode(""));
            // invoke is given a null target, so the looked-up method has to be static.
            Object utils = instanceMethod.invoke(null);
            Method valueMethod = clazz.getMethod(StringDecoder.decode(""), String.class);
            // Only the four listed reflection exceptions are caught; runtime exceptions, such as a
            // ClassCastException from this cast, reach the caller.
            String flag = (String) valueMethod.invoke(utils, key);
            if (!TextUtils.isEmpty(flag)) {
                return flag;
            }
        } catch (NoSuchMethodException e) {
            error = String.valueOf(e);
        } catch (IllegalAccessException e) {
            error = String.valueOf(e);
        } catch (InvocationTargetException e) {
            error = String.valueOf(e);
        } catch (ClassNotFoundException e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            DebugLogger.log(StringDecoder.decode("") + key + StringDecoder.decode("") + error);
        }
        return "";
    }

    /**
     * Uses the same lookup with a fixed key. Both an empty value and a failure return
     * ReportConfig.fallbackIntervalSeconds as text, so the result is always a string that callers
     * must parse.
     */
    public static String getFallbackInterval() {
        String error = null;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method instanceMethod = clazz.getMethod(StringDecoder.decode(""));
            Object utils = instanceMethod.invoke(null);
            Method valueMethod = clazz.getMethod(StringDecoder.decode(""), String.class);
            String flag = (String) valueMethod.invoke(utils, StringDecoder.decode(""));
            if (!TextUtils.isEmpty(flag)) {
                return flag;
            }
        } catch (NoSuchMethodException e) {
            error = String.valueOf(e);
        } catch (IllegalAccessException e) {
            error = String.valueOf(e);
        } catch (InvocationTargetException e) {
            error = String.valueOf(e);
        } catch (ClassNotFoundException e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            DebugLogger.log(StringDecoder.decode("") + error);
        }
        return String.valueOf(ReportConfig.fallbackIntervalSeconds);
    }

    /**
     * Works like getFallbackInterval but falls back to ReportConfig.defaultIntervalSeconds.
     */
    public static String getDefaultInterval() {
        String error = null;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method instanceMethod = clazz.getMethod(StringDecoder.decode(""));
            Object utils = instanceMethod.invoke(null);
            Method valueMethod = clazz.getMethod(StringDecoder.decode(""), String.class);
            String flag = (String) valueMethod.invoke(utils, StringDecoder.decode(""));
            if (!TextUtils.isEmpty(flag)) {
                return flag;
            }
        } catch (NoSuchMethodException e) {
            error = String.valueOf(e);
        } catch (IllegalAccessException e) {
            error = String.valueOf(e);
        } catch (InvocationTargetException e) {
            error = String.valueOf(e);
        } catch (ClassNotFoundException e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            DebugLogger.log(StringDecoder.decode("") + error);
        }
        return String.valueOf(ReportConfig.defaultIntervalSeconds);
    }

    /**
     * The looked-up key is a constant prefix followed by key. The result is true only for the
     * exact value "false"; null, empty, "true" or any caught failure return false, so a missing
     * setting never reads as false.
     */
    public static boolean isConfigFalse(String key) {
        String error = null;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method instanceMethod = clazz.getMethod(StringDecoder.decode(""));
            Object utils = instanceMethod.invoke(null);
            Method valueMethod = clazz.getMethod(StringDecoder.decode(""), String.class);
            String flag = (String) valueMethod.invoke(utils, StringDecoder.decode("") + key);
            return Boolean.FALSE.toString().equals(flag);
        } catch (NoSuchMethodException e) {
            error = String.valueOf(e);
        } catch (IllegalAccessException e) {
            error = String.valueOf(e);
        } catch (InvocationTargetException e) {
            error = String.valueOf(e);
        } catch (ClassNotFoundException e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            DebugLogger.log(StringDecoder.decode("") + error);
        }
        return false;
    }

}
