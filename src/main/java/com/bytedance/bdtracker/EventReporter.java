/*
 * Fans one analytics event out to several reporters that are reached only through reflection.
 * reportEventToAll first drops the event if its config check says so, then lazily initializes
 * ConfigManager. It merges the common config values into the caller's map without overwriting
 * existing keys. It then calls four senders in turn; each filters out entries with an empty key or
 * value, looks up its target class and method by decoded names, and invokes it. Every reflective
 * failure, including Errors such as a missing class, is caught and only logged, so one absent
 * reporter never stops the others.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class EventReporter {

    /**
     * 通过反射发送事件
     * @param context 上下文
     * @param eventName 事件名称
     * @param eventParam 事件参数
     */
    public static void dispatchEvent(Context context, String eventName, Map<String, String> eventParam) {
        // Logs the event name before filtering, so the attempt shows in the log even when the
        // reflective call fails.
        DebugLogger.debug(StringDecoder.decode("") + eventName);

        String reportError = null;
        Map<String, String> result = new HashMap<>();
        // Entries with a null or empty key or value are dropped: {"a":"1","b":""} is sent as
        // {"a":"1"}.
        if (eventParam != null && !eventParam.isEmpty()) {
            for (Map.Entry<String, String> entry : eventParam.entrySet()) {
                if (entry == null
                        || TextUtils.isEmpty(entry.getKey())
                        || TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }

                DebugLogger.debug(entry.getKey() + StringDecoder.decode("") + entry.getValue());
                result.put(entry.getKey(), entry.getValue());
            }
        }

        try {
            // The target is a singleton fetched through a no-argument static getter, which is then
            // asked to report with the context, the event name and the filtered map.
            Class<?> targetClass = Class.forName(StringDecoder.decode(""));
            Method getInstanceMethod = targetClass.getMethod(StringDecoder.decode(""));
            Object instance = getInstanceMethod.invoke(null);
            Method reportMethod = targetClass.getMethod(StringDecoder.decode(""), Context.class, String.class, Map.class);
            reportMethod.invoke(instance, context, eventName, result);
        } catch (Exception e) {
            reportError = String.valueOf(e);
        } catch (Error error) {
            reportError = String.valueOf(error);
        }

        if (!TextUtils.isEmpty(reportError)) {
            DebugLogger.error(StringDecoder.decode("") + reportError);
        }
    }


    public static void reportEventToAll(Context context, String eventName, Map<String, String> eventParam) {
        // When this check returns true, the event is not sent to any reporter.
        if (ConfigReader.isConfigFalse(eventName)) {
            return;
        }

        try {
            // Initializes ConfigManager before its config is read below.
            if (!ConfigManager.isInitialized()) {
                ConfigManager.init(context);
            }

            // 补充公共参数，已有的键不覆盖
            Map<String, Object> commonParams = ConfigManager.getConfig();
            if (commonParams != null && !commonParams.isEmpty()) {
                for (Map.Entry<String, Object> entry : commonParams.entrySet()) {
                    if (entry == null || TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null) {
                        continue;
                    }

                    // Merged values are written into the caller's eventParam in their toString()
                    // form, so that map must accept puts. A null eventParam or a read-only map
                    // throws here, and the catch below skips the rest of the merge, but sending
                    // still goes ahead.
                    if (!eventParam.containsKey(entry.getKey())) {
                        DebugLogger.debug(StringDecoder.decode("") + entry.getKey() + StringDecoder.decode("") + entry.getValue().toString());
                        eventParam.put(entry.getKey(), entry.getValue().toString());
                    }
                }
            }
        } catch (Exception e) {
            // Ignore
        }

        // The four senders run in this fixed order and independently; each logs its own failure
        // and returns normally.
        dispatchEvent(context, eventName, eventParam);

        sendDeclaredEvent(context, eventName, eventParam);

        sendBundleEvent(context, eventName, eventParam);

        forwardBundleEvent(context, eventName, eventParam);
    }


    /**
     * 先反射获取实例，再以 Bundle 形式上报事件
     */
    public static void sendBundleEvent(Context context, String eventName, Map<String, String> eventParam) {
        DebugLogger.debug(StringDecoder.decode("") + eventName);

        String reportError = null;
        // Stays null if the instance lookup fails, which makes the method return before it builds
        // the Bundle.
        Object targetInstance = null;
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(""));
            Method getInstance = targetClass.getMethod(StringDecoder.decode(""), Context.class);
            targetInstance = getInstance.invoke(null, context);
        } catch (Exception e) {
            reportError = String.valueOf(e);
        } catch (Error error) {
            reportError = String.valueOf(error);
        }

        if (!TextUtils.isEmpty(reportError)) {
            DebugLogger.error(StringDecoder.decode("") + reportError);
        }

        if (targetInstance == null) {
            return;
        }

        Bundle bundle = new Bundle();
        if (eventParam != null && !eventParam.isEmpty()) {
            for (Map.Entry<String, String> entry : eventParam.entrySet()) {
                if (entry == null || TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }

                bundle.putString(entry.getKey(), entry.getValue());
            }
        }

        try {
            // The log method is looked up on a separately named class and invoked on the instance
            // obtained above, so that instance must be of a type that declares the method.
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method logMethod = clazz.getMethod(StringDecoder.decode(""), String.class, Bundle.class);
            logMethod.invoke(targetInstance, eventName, bundle);
        } catch (Exception e) {
            reportError = String.valueOf(e);
        } catch (Error error) {
            reportError = String.valueOf(error);
        }

        if (!TextUtils.isEmpty(reportError)) {
            DebugLogger.error(StringDecoder.decode("") + reportError);
        }
    }

    /**
     * 反射获取实例并以 Bundle 形式转发事件
     */
    public static void forwardBundleEvent(Context context, String eventName, Map<String, String> eventParam) {
        DebugLogger.debug(StringDecoder.decode("") + eventName);

        Bundle bundle = new Bundle();
        if (eventParam != null && !eventParam.isEmpty()) {
            for (Map.Entry<String, String> entry : eventParam.entrySet()) {
                if (entry == null || TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }

                bundle.putString(entry.getKey(), entry.getValue());
            }
        }

        String reportError = null;
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(""));

            Method getInstance = targetClass.getMethod(StringDecoder.decode(""), Context.class);
            Object targetInstance = getInstance.invoke(null, context);

            // Unlike sendBundleEvent, this method takes the instance getter and the report method
            // from the same class, and any failure in the chain lands in one catch.
            Method reportMethod = targetClass.getMethod(StringDecoder.decode(""), String.class, Bundle.class);
            reportMethod.invoke(targetInstance, eventName, bundle);
        } catch (Exception e) {
            reportError = String.valueOf(e);
        } catch (Error error) {
            reportError = String.valueOf(error);
        }

        if (!TextUtils.isEmpty(reportError)) {
            DebugLogger.error(StringDecoder.decode("") + reportError);
        }
    }

    /**
     * 反射调用静态方法上报事件
     */
    public static void sendDeclaredEvent(Context context, String eventName, Map<String, String> eventParam) {
        DebugLogger.debug(StringDecoder.decode("") + eventName);

        String reportError = null;
        Map<String, String> result = new HashMap<>();
        if (eventParam != null && !eventParam.isEmpty()) {
            for (Map.Entry<String, String> entry : eventParam.entrySet()) {
                if (entry == null
                        || TextUtils.isEmpty(entry.getKey())
                        || TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }

                result.put(entry.getKey(), entry.getValue());
            }
        }

        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(""));

            // getDeclaredMethod searches only this class itself, not its superclasses, and the
            // null receiver means the method must be static.
            Method reportMethod = targetClass.getDeclaredMethod(StringDecoder.decode(""), Context.class, String.class, Map.class);
            reportMethod.invoke(null, context, eventName, result);
        } catch (Exception e) {
            reportError = String.valueOf(e);
        } catch (Error error) {
            reportError = String.valueOf(error);
        }

        if (!TextUtils.isEmpty(reportError)) {
            DebugLogger.error(StringDecoder.decode("") + reportError);
        }
    }
}
