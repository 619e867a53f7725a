/*
 * Builds named analytics events from app callbacks for logins, sign-ups, ads, purchases,
 * subscriptions and timers, and sends each one through EventReporter.reportEventToAll. Every event
 * name, parameter key and log text comes from StringDecoder.decode at the moment it is needed. A
 * small group of methods instead reaches optional third-party modules by reflection, each gated by
 * a ReportConfig flag, and any failure there is logged and swallowed. Most report methods check
 * ReportConfig.debugMode first and only log when it is set. State is shared through the static
 * singleton and through PreferenceStore, where some methods leave flags and markers that others
 * read.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton-style implementation of EventSink. Apart from the static instance it holds no fields,
 * so each call works only from its arguments, ReportConfig flags and PreferenceStore contents.
 */
public class EventTracker implements EventSink {
    /**
     * Shared instance created lazily by ensureInstance. It is public and non-final, so callers may
     * read it directly, and reportStartup relies on it being set before dereferencing it.
     */
    public static EventTracker instance;

    /**
     * Creates the singleton at most once. The null check sits inside the class lock, so concurrent
     * first calls cannot build two instances.
     */
    public static void ensureInstance() {
        synchronized (EventTracker.class) {
            if (instance == null) {
                instance = new EventTracker();
            }
        }
    }

    /**
     * Returns the singleton, creating it on first use. ensureInstance takes the same class lock
     * again from inside this block, which works because Java monitors are reentrant.
     */
    public static EventTracker getInstance() {
        synchronized (EventTracker.class) {
            if (instance == null) {
                ensureInstance();
            }
        }
        // Read outside the lock. Once set, the field is only ever assigned inside a locked null
        // check in the code here, so it stays non-null.
        return instance;
    }

    /**
     * Outside debug mode, reports a start event with no parameters and then stores a true flag in
     * PreferenceStore. In debug mode it only logs, and the flag is left unset.
     */
    @Override
    public void sendInitEvent(Context context) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
        } else {
            final String eventName = StringDecoder.decode("");
            EventReporter.reportEventToAll(context, eventName, null);

            final String flagKey = StringDecoder.decode("");
            // The flag is written after the report call, so anything that reads it finds it set
            // only once this path has run outside debug mode.
            PreferenceStore.putBoolean(flagKey, Boolean.valueOf(true));
        }
    }

    /**
     * Sets a key/value user property on a module reached by reflection, and does nothing unless
     * ReportConfig.firebaseEnabled is true. sendEventName and reportProcessInfo funnel their
     * values through here, so those values also depend on this flag.
     */
    @Override
    public void setFirebaseUserProperty(Context context, String key, String value) {
        if (!ReportConfig.firebaseEnabled) {
            return;
        }
        DebugLogger.info(StringDecoder.decode("") + key + StringDecoder.decode("") + value);
        String exceptionMsg = null;
        try {
            final Class<?> moduleClass = Class.forName(StringDecoder.decode(""));
            String instanceMethodNameEncoded = "";
            final Method getInstanceMethod = moduleClass.getMethod(StringDecoder.decode(instanceMethodNameEncoded), Context.class);
            // The null receiver means the looked-up accessor must be static. It takes the Context
            // and returns the object that receives the property call below.
            Object moduleInstance = getInstanceMethod.invoke(null, context);
            String reportMethodName = "";
            // The property method is looked up with exactly two String parameters. A different
            // signature raises NoSuchMethodException, which is caught and logged below.
            final Method reportMethod = moduleClass.getMethod(StringDecoder.decode(reportMethodName), String.class, String.class);
            reportMethod.invoke(moduleInstance, key, value);
        } catch (Exception e) {
            exceptionMsg = String.valueOf(e);
        } catch (Error error) {
            exceptionMsg = String.valueOf(error);
        }
        // exceptionMsg stays null on success. On failure, String.valueOf of a Throwable includes
        // at least its class name, so it is non-empty, and this check amounts to "did anything
        // fail".
        if (!TextUtils.isEmpty(exceptionMsg)) {
            DebugLogger.debug(StringDecoder.decode("") + exceptionMsg);
        }
    }

    /**
     * Reads a value from ProcessInfoProvider.getProcessInfo and forwards it as a user property
     * through setFirebaseUserProperty. A null or empty value only produces a warning log.
     */
    @Override
    public void sendEventName(Context context) {
        String processName = ProcessInfoProvider.getProcessInfo();
        if (!TextUtils.isEmpty(processName)) {
            DebugLogger.info(StringDecoder.decode("") + processName);
            String key = "";
            setFirebaseUserProperty(context, StringDecoder.decode(key), processName);
        } else {
            DebugLogger.warn(StringDecoder.decode(""));
        }
    }

    /**
     * Passes an id to a reflectively loaded module, gated on ReportConfig.appsFlyerEnabled. Unlike
     * setFirebaseUserId, appId is not checked for emptiness, so null or empty ids are still
     * forwarded.
     */
    @Override
    public void setAppsFlyerUserId(Context context, String appId) {
        if (!ReportConfig.appsFlyerEnabled) {
            return;
        }
        DebugLogger.info(StringDecoder.decode("") + appId);
        String exceptionMsg = null;
        try {
            String classEncoded = "";
            final Class<?> targetClass = Class.forName(StringDecoder.decode(classEncoded));
            String factoryMethodEncoded = "";
            final Method factoryMethod = targetClass.getMethod(StringDecoder.decode(factoryMethodEncoded));
            // The factory method is looked up with no parameters and invoked with a null receiver,
            // so it must be static. Its result is the instance used for the next call.
            Object targetInstance = factoryMethod.invoke(null);
            String sendEventMethodEncoded = "";
            // The target method must accept a Context followed by a String, in that order.
            final Method sendEventMethod = targetClass.getMethod(StringDecoder.decode(sendEventMethodEncoded), Context.class, String.class);
            sendEventMethod.invoke(targetInstance, context, appId);
        } catch (Exception e) {
            exceptionMsg = String.valueOf(e);
        } catch (Error error) {
            exceptionMsg = String.valueOf(error);
        }
        if (!TextUtils.isEmpty(exceptionMsg)) {
            DebugLogger.debug(StringDecoder.decode("") + exceptionMsg);
        }
    }

    /**
     * Sets a user id on the reflectively reached module, gated on ReportConfig.firebaseEnabled.
     * Empty or null data skips the reflection entirely and logs a warning. Failures inside the
     * reflective block are caught and logged as in setFirebaseUserProperty.
     */
    @Override
    public void setFirebaseUserId(Context context, String data) {
        if (!ReportConfig.firebaseEnabled) {
            return;
        }
        DebugLogger.info(StringDecoder.decode("") + data);
        if (!TextUtils.isEmpty(data)) {
            String exceptionMsg = null;
            try {
                String classNameEncoded = "";
                final Class<?> moduleClass = Class.forName(StringDecoder.decode(classNameEncoded));
                String getInstanceMethodEncoded = "";
                final Method getInstanceMethod = moduleClass.getMethod(StringDecoder.decode(getInstanceMethodEncoded), Context.class);
                Object moduleInstance = getInstanceMethod.invoke(null, context);
                String reportMethodEncoded = "";
                final Method reportMethod = moduleClass.getMethod(StringDecoder.decode(reportMethodEncoded), String.class);
                reportMethod.invoke(moduleInstance, data);
            } catch (Exception e) {
                exceptionMsg = String.valueOf(e);
            } catch (Error error) {
                exceptionMsg = String.valueOf(error);
            }
            if (!TextUtils.isEmpty(exceptionMsg)) {
                DebugLogger.debug(StringDecoder.decode("") + exceptionMsg);
            }
        } else {
            DebugLogger.warn(StringDecoder.decode(""));
        }
    }

    /**
     * Static method that sends one timed event if a marker key exists in PreferenceStore, then
     * deletes the marker. debugMode is not consulted. A null context returns before the store is
     * touched.
     */
    public static void sendTimedEvent(Context context, long duration) {
        if (context == null) {
            return;
        }
        DebugLogger.debug(StringDecoder.decode(""));
        String sharedPreferencesName = "";
        // With no marker present, the method returns without sending or removing anything. This
        // makes repeated calls harmless once the marker is gone.
        if (!PreferenceStore.contains(StringDecoder.decode(sharedPreferencesName))) {
            return;
        }
        DebugLogger.debug(StringDecoder.decode("") + duration);
        // Only durations strictly below the upload interval are sent. For example, if
        // getUploadInterval returned 30000, a duration of 29999 is reported and 30000 is not, but
        // in both cases the marker is still removed below.
        if (duration < ReportConfig.getUploadInterval()) {
            Map<String, String> map = new HashMap<String, String>();
            String keyInterval = "";
            // The duration is stored as its decimal text, for example 4500 becomes "4500".
            map.put(StringDecoder.decode(keyInterval), String.valueOf(duration));

            // Every stored preference entry is scanned, so any value saved under the prefix
            // elsewhere in the program rides along on this event.
            Map<String, String> sharedPrefs = PreferenceStore.getAll();
            for (String key : sharedPrefs.keySet()) {
                String prefix = "";
                // Stored entries under the prefix are forwarded without it
                if (key.startsWith(StringDecoder.decode(prefix))) {
                    // A stored key made of the prefix followed by level is added as level with its
                    // stored value. Entries go in after the duration, so one whose stripped name
                    // equals the duration key replaces the duration.
                    map.put(key.substring(StringDecoder.decode(prefix).length()), sharedPrefs.get(key));
                    DebugLogger.debug(key.substring(StringDecoder.decode(prefix).length()) + StringDecoder.decode("") + sharedPrefs.get(key));
                }
            }

            DebugLogger.debug(StringDecoder.decode("") + duration);
            String eventName = "";
            EventReporter.reportEventToAll(context, StringDecoder.decode(eventName), map);
        }
        // Runs whether or not the event was sent, so each marker leads to at most one report.
        PreferenceStore.remove(StringDecoder.decode(sharedPreferencesName));
    }

    /**
     * Reports a login failure with the method, a fixed label value and an optional reason. In
     * debug mode it only logs.
     */
    @Override
    public void reportLogInFailed(Context context, String method, String failedReason) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> parameters = new HashMap<>();
        // method is stored even when null or empty. HashMap accepts null values, so what arrives
        // downstream depends on EventReporter.
        parameters.put(StringDecoder.decode(""), method);
        String labelKey = "";
        parameters.put(StringDecoder.decode(labelKey), StringDecoder.decode(""));
        if (!TextUtils.isEmpty(failedReason)) {
            // Reasons longer than 100 characters are cut to their first 99. A 150-character reason
            // becomes 99 characters, while one of exactly 100 is kept whole.
            if (failedReason.length() > 100) {
                parameters.put(StringDecoder.decode(""), failedReason.substring(0, 99));
            } else {
                parameters.put(StringDecoder.decode(""), failedReason);
            }
        }
        String eventNameKey = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameKey), parameters);
    }

    /**
     * Reports a sign-up success carrying a fixed vendor value and the given method. method is
     * added without an emptiness check.
     */
    @Override
    public void reportSignUpSuccess(Context context, String method) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> properties = new HashMap<String, String>();
        String vendorKey = "";
        properties.put(StringDecoder.decode(vendorKey), StringDecoder.decode(""));
        String categoryKey = "";
        properties.put(StringDecoder.decode(categoryKey), method);
        String eventNameKey = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameKey), properties);
    }

    /**
     * Works the same way as sendTimedEvent but compares against ReportConfig.getSendInterval and
     * uses its own marker key, prefix, event name and parameter key. The marker is removed after
     * any attempt once it exists.
     */
    public static void sendDelayedEvent(Context context, long delay) {
        if (context == null) {
            return;
        }
        DebugLogger.debug(StringDecoder.decode(""));
        String sharedPrefsKey = "";
        if (!PreferenceStore.contains(StringDecoder.decode(sharedPrefsKey))) {
            return;
        }
        DebugLogger.debug(StringDecoder.decode("") + delay);
        // Strict comparison: a delay equal to the send interval is dropped, though the marker is
        // still cleared below.
        if (delay < ReportConfig.getSendInterval()) {
            Map<String, String> parameters = new HashMap<String, String>();
            String delayKey = "";
            parameters.put(StringDecoder.decode(delayKey), String.valueOf(delay));
            Map<String, String> sharedPrefs = PreferenceStore.getAll();
            for (String key : sharedPrefs.keySet()) {
                String extrasPrefix = "";
                if (key.startsWith(StringDecoder.decode(extrasPrefix))) {
                    // Prefixed stored entries are copied under their stripped names after the
                    // delay entry, so a matching stripped name overwrites the delay value.
                    parameters.put(key.substring(StringDecoder.decode(extrasPrefix).length()), sharedPrefs.get(key));
                    DebugLogger.debug(key.substring(StringDecoder.decode(extrasPrefix).length()) + StringDecoder.decode("") + sharedPrefs.get(key));
                }
            }
            DebugLogger.debug(StringDecoder.decode("") + delay);
            String eventKey = "";
            EventReporter.reportEventToAll(context, StringDecoder.decode(eventKey), parameters);
        }
        // Clearing happens outside the interval check, so a too-long delay also consumes the
        // marker.
        PreferenceStore.remove(StringDecoder.decode(sharedPrefsKey));
    }

    /**
     * Reports a fixed event whose single parameter has a constant value. There are no inputs
     * besides the context.
     */
    @Override
    public void sendSimpleEvent(Context context) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> properties = new HashMap<String, String>();
        String queryKey = "";
        properties.put(StringDecoder.decode(queryKey), StringDecoder.decode(""));
        String eventKey = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventKey), properties);
    }

    /**
     * Reports a logout failure. Despite its name, the method argument is treated as the message:
     * it is optional and cut to 99 characters when longer than 100.
     */
    @Override
    public void reportLogOutFailed(Context context, String method) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> paramsMap = new HashMap<String, String>();
        String eventNameKey = "";
        paramsMap.put(StringDecoder.decode(eventNameKey), StringDecoder.decode(""));
        // Empty or null messages are left out, so the event then carries only the constant entry.
        if (!TextUtils.isEmpty(method)) {
            if (method.length() > 100) {
                String eventLabelShortKey = "";
                paramsMap.put(StringDecoder.decode(eventLabelShortKey), method.substring(0, 99));
            } else {
                String eventLabelLongKey = "";
                paramsMap.put(StringDecoder.decode(eventLabelLongKey), method);
            }
        }
        String replaceKey = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(replaceKey), paramsMap);
    }

    /**
     * Reports an ad click with up to six optional fields. Each empty or null argument is skipped,
     * param2 is passed through KeyMapper.resolveKey and param4 through KeyMapper.resolveAlias, and
     * the rest are stored as given.
     */
    @Override
    public void reportAdClicked(Context context, String param1, String param2, String param3, String param4, String param5, String param6) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        String keyA = "";
        if (!TextUtils.isEmpty(param1)) {
            map.put(StringDecoder.decode(keyA), param1);
        }
        String keyB = "";
        if (!TextUtils.isEmpty(param2)) {
            map.put(StringDecoder.decode(keyB), KeyMapper.resolveKey(param2));
        }
        String keyC = "";
        if (!TextUtils.isEmpty(param3)) {
            map.put(StringDecoder.decode(keyC), param3);
        }
        String keyD = "";
        // param5 is added before param4. With distinct keys this ordering has no effect on the
        // HashMap.
        if (!TextUtils.isEmpty(param5)) {
            map.put(StringDecoder.decode(keyD), param5);
        }
        String keyA2 = "";
        if (!TextUtils.isEmpty(param4)) {
            map.put(StringDecoder.decode(keyA2), KeyMapper.resolveAlias(param4));
        }
        String keyE = "";
        if (!TextUtils.isEmpty(param6)) {
            map.put(StringDecoder.decode(keyE), param6);
        }
        String eventKey = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventKey), map);
    }

    /**
     * Reads a String from a reflectively reached module (gated on appsFlyerEnabled) and stores it
     * as a user property. It therefore reaches setFirebaseUserProperty only when both
     * appsFlyerEnabled and firebaseEnabled are set.
     */
    public final void reportProcessInfo(Context context) {
        if (!ReportConfig.appsFlyerEnabled) {
            return;
        }
        DebugLogger.info(StringDecoder.decode(""));
        String exceptionMsg = null;
        try {
            final Class<?> targetClass = Class.forName(StringDecoder.decode(""));
            final Method factoryMethod = targetClass.getMethod(StringDecoder.decode(""));
            Object targetInstance = factoryMethod.invoke(null);

            final Method queryMethod = targetClass.getMethod(StringDecoder.decode(""), Context.class);
            // The result is cast to String. A non-String return throws ClassCastException, which
            // is caught below like any other reflective failure.
            String reportedValue = (String) queryMethod.invoke(targetInstance, context);
            // Null or empty results are silently ignored. Failures inside setFirebaseUserProperty
            // are caught and logged there, not here.
            if (!TextUtils.isEmpty(reportedValue)) {
                DebugLogger.info(StringDecoder.decode("") + reportedValue);
                String reportKey = "";
                setFirebaseUserProperty(context, StringDecoder.decode(reportKey), reportedValue);
            }
        } catch (Exception e) {
            exceptionMsg = String.valueOf(e);
        } catch (Error error) {
            exceptionMsg = String.valueOf(error);
        }
        if (!TextUtils.isEmpty(exceptionMsg)) {
            DebugLogger.debug(StringDecoder.decode("") + exceptionMsg);
        }
    }

    /**
     * Reports a login success. An empty or null method leaves the map empty, but it is still
     * passed as a non-null map.
     */
    @Override
    public void reportLogInSuccess(Context context, String method) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> paramsMap = new HashMap<String, String>();
        String eventNameKey = "";
        if (!TextUtils.isEmpty(method)) {
            paramsMap.put(StringDecoder.decode(eventNameKey), method);
        }
        String labelKey = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(labelKey), paramsMap);
    }

    /**
     * Reports an ad close. The parameter names do not follow the storage order: key3 is stored
     * first, key1 goes through KeyMapper.resolveKey, value2 through KeyMapper.resolveAlias, and
     * value1 and value3 are stored as given. Empty or null values are skipped.
     */
    @Override
    public void reportAdClosed(Context context, String value1, String key1, String key2, String value2, String key3, String value3) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        String key1Code = "";
        if (!TextUtils.isEmpty(key3)) {
            params.put(StringDecoder.decode(key1Code), key3);
        }
        String key2Code = "";
        if (!TextUtils.isEmpty(key1)) {
            params.put(StringDecoder.decode(key2Code), KeyMapper.resolveKey(key1));
        }
        String key3Code = "";
        if (!TextUtils.isEmpty(key2)) {
            params.put(StringDecoder.decode(key3Code), key2);
        }
        String key4Code = "";
        if (!TextUtils.isEmpty(value2)) {
            params.put(StringDecoder.decode(key4Code), KeyMapper.resolveAlias(value2));
        }
        String key5Code = "";
        if (!TextUtils.isEmpty(value1)) {
            params.put(StringDecoder.decode(key5Code), value1);
        }
        String key6Code = "";
        if (!TextUtils.isEmpty(value3)) {
            params.put(StringDecoder.decode(key6Code), value3);
        }
        String eventNameCode = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameCode), params);
    }

    /**
     * Reports an ad load with the same skip-empty rule. Here value1 is stored first, key1 is
     * resolved with resolveKey and value2 with resolveAlias.
     */
    @Override
    public void reportAdLoaded(Context context, String value1, String key1, String key2, String value2, String key3, String value3) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        String key1Code = "";
        if (!TextUtils.isEmpty(value1)) {
            params.put(StringDecoder.decode(key1Code), value1);
        }
        String key2Code = "";
        if (!TextUtils.isEmpty(key1)) {
            params.put(StringDecoder.decode(key2Code), KeyMapper.resolveKey(key1));
        }
        String key3Code = "";
        if (!TextUtils.isEmpty(key2)) {
            params.put(StringDecoder.decode(key3Code), key2);
        }
        String key4Code = "";
        if (!TextUtils.isEmpty(key3)) {
            params.put(StringDecoder.decode(key4Code), key3);
        }
        String key5Code = "";
        if (!TextUtils.isEmpty(value2)) {
            params.put(StringDecoder.decode(key5Code), KeyMapper.resolveAlias(value2));
        }
        String key6Code = "";
        if (!TextUtils.isEmpty(value3)) {
            params.put(StringDecoder.decode(key6Code), value3);
        }
        String eventNameCode = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameCode), params);
    }

    /**
     * Routes startup through the shared singleton rather than this object, creating it first if
     * needed.
     */
    @Override
    public void reportStartup(Context context) {
        if (instance == null) {
            EventTracker.ensureInstance();
        }
        // Calls reportProcessInfo on instance, not on this, so a separately constructed
        // EventTracker still uses the singleton.
        instance.reportProcessInfo(context);
    }

    /**
     * Reports a logout success with a null parameter map. In debug mode it only logs.
     */
    @Override
    public void reportLogOutSuccess(Context context) {
        if (ReportConfig.debugMode) {
            String message = "";
            DebugLogger.info(StringDecoder.decode(message));
            return;
        }
        String eventNameKey = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameKey), null);
    }

    /**
     * Reports an engagement event with one optional value. An empty or null eventValue sends an
     * empty map.
     */
    @Override
    public void reportEngagement(Context context, String eventValue) {
        if (ReportConfig.debugMode) {
            String logKey = "";
            DebugLogger.info(StringDecoder.decode(logKey));
            return;
        }
        Map<String, String> paramsMap = new HashMap<String, String>();
        String eventValueKey = "";
        if (!TextUtils.isEmpty(eventValue)) {
            paramsMap.put(StringDecoder.decode(eventValueKey), eventValue);
        }
        String eventNameKey = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameKey), paramsMap);
    }

    /**
     * Reports a tagged event with a constant source value. tag is stored without an emptiness
     * check, so null or empty tags are sent too.
     */
    public void sendTaggedEvent(Context context, String tag) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> properties = new HashMap<String, String>();
        String tagKey = "";
        properties.put(StringDecoder.decode(tagKey), tag);
        String sourceKey = "";
        properties.put(StringDecoder.decode(sourceKey), StringDecoder.decode(""));
        String eventNameKey = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameKey), properties);
    }

    /**
     * Reports an ad impression. key2 is resolved with resolveKey, value1 with resolveAlias, and
     * value2 and key4 are stored as given. Each empty or null argument is skipped.
     */
    @Override
    public void reportAdShown(Context context, String key1, String key2, String key3, String value1, String value2, String key4) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        String key1Code = "";
        if (!TextUtils.isEmpty(key1)) {
            params.put(StringDecoder.decode(key1Code), key1);
        }
        String key2Code = "";
        if (!TextUtils.isEmpty(key2)) {
            params.put(StringDecoder.decode(key2Code), KeyMapper.resolveKey(key2));
        }
        String key3Code = "";
        if (!TextUtils.isEmpty(key3)) {
            params.put(StringDecoder.decode(key3Code), key3);
        }
        String key4Code = "";
        if (!TextUtils.isEmpty(value2)) {
            params.put(StringDecoder.decode(key4Code), value2);
        }
        String key5Code = "";
        if (!TextUtils.isEmpty(value1)) {
            params.put(StringDecoder.decode(key5Code), KeyMapper.resolveAlias(value1));
        }
        String key6Code = "";
        if (!TextUtils.isEmpty(key4)) {
            params.put(StringDecoder.decode(key6Code), key4);
        }
        String eventNameCode = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameCode), params);
    }

    /**
     * Reports a failed purchase. The three identifying fields are added through setIfNotEmpty, and
     * the error is added when non-empty, cut to 99 characters if longer than 100.
     */
    @Override
    public void reportPurchaseFailed(Context context, String transactionId, String productName, String productType, String error) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        // The map is filled in place, so the error entry added next joins the same map.
        setIfNotEmpty(params, transactionId, productName, productType);
        String valueCode = "";
        if (!TextUtils.isEmpty(error)) {
            if (error.length() > 100) {
                params.put(StringDecoder.decode(valueCode), error.substring(0, 99));
            } else {
                params.put(StringDecoder.decode(valueCode), error);
            }
        }
        String eventCode = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventCode), params);
    }

    /**
     * Reports a cancelled purchase with only the three identifying fields, each skipped when
     * empty.
     */
    @Override
    public void reportPurchaseCancel(Context context, String transactionId, String productName, String productType) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        setIfNotEmpty(map, transactionId, productName, productType);
        String eventName = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventName), map);
    }

    /**
     * Same shape as reportPurchaseCancel and differs only in the decoded event name.
     */
    @Override
    public void reportPurchaseRequest(Context context, String transactionId, String productName, String productType) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        setIfNotEmpty(map, transactionId, productName, productType);
        String eventName = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventName), map);
    }

    /**
     * Reports an ad request. key2 is resolved with resolveKey and key4 with resolveAlias. key5 is
     * inserted before key4, and empty or null values are skipped.
     */
    @Override
    public void reportAdRequest(Context context, String key1, String key2, String key3, String key4, String key5, String key6) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        String key1Code = "";
        if (!TextUtils.isEmpty(key1)) {
            params.put(StringDecoder.decode(key1Code), key1);
        }
        String key2Code = "";
        if (!TextUtils.isEmpty(key2)) {
            params.put(StringDecoder.decode(key2Code), KeyMapper.resolveKey(key2));
        }
        String key3Code = "";
        if (!TextUtils.isEmpty(key3)) {
            params.put(StringDecoder.decode(key3Code), key3);
        }
        String key4Code = "";
        if (!TextUtils.isEmpty(key5)) {
            params.put(StringDecoder.decode(key4Code), key5);
        }
        String key5Code = "";
        if (!TextUtils.isEmpty(key4)) {
            params.put(StringDecoder.decode(key5Code), KeyMapper.resolveAlias(key4));
        }
        String key6Code = "";
        if (!TextUtils.isEmpty(key6)) {
            params.put(StringDecoder.decode(key6Code), key6);
        }
        String eventNameCode = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameCode), params);
    }

    /**
     * Reports a label/type event, then stores a true flag when label equals a decoded constant.
     * label and type are put unchecked, so either may be null.
     */
    @Override
    public void sendLabeledEventBeta(Context context, String label, String type) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> paramsMap = new HashMap<String, String>();
        String labelKey = "";
        paramsMap.put(StringDecoder.decode(labelKey), label);
        String eventTypeKey = "";
        paramsMap.put(StringDecoder.decode(eventTypeKey), type);
        String eventName = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventName), paramsMap);
        // equals is called on the decoded constant, so a null label simply fails the test. The
        // flag is set only after the report call and never in debug mode.
        if (StringDecoder.decode("").equals(label)) {
            String dataKey = "";
            PreferenceStore.putBoolean(StringDecoder.decode(dataKey), Boolean.valueOf(true));
        }
    }

    /**
     * Same shape as reportLogInFailed but with its own event name, and it is not declared as an
     * override. The method argument is unchecked, and a reason longer than 100 characters keeps
     * its first 99.
     */
    public void reportSignUpFailed(Context context, String method, String failedReason) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> parameters = new HashMap<>();
        parameters.put(StringDecoder.decode(""), method);
        String labelKey = "";
        parameters.put(StringDecoder.decode(labelKey), StringDecoder.decode(""));
        if (!TextUtils.isEmpty(failedReason)) {
            if (failedReason.length() > 100) {
                parameters.put(StringDecoder.decode(""), failedReason.substring(0, 99));
            } else {
                parameters.put(StringDecoder.decode(""), failedReason);
            }
        }
        String eventNameKey = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameKey), parameters);
    }

    /**
     * Reports a completed purchase with the three identifying fields, each omitted when empty.
     */
    @Override
    public void reportPurchaseSuccess(Context context, String transactionId, String productName, String productType) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        setIfNotEmpty(map, transactionId, productName, productType);
        String eventName = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventName), map);
    }

    /**
     * Reports an ad reward. The fields are built exactly as in reportAdRequest: key2 through
     * resolveKey, key4 through resolveAlias, the others as given, and empty values skipped.
     */
    @Override
    public void reportAdRewarded(Context context, String key1, String key2, String key3, String key4, String key5, String key6) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        String key1Code = "";
        if (!TextUtils.isEmpty(key1)) {
            params.put(StringDecoder.decode(key1Code), key1);
        }
        String key2Code = "";
        if (!TextUtils.isEmpty(key2)) {
            params.put(StringDecoder.decode(key2Code), KeyMapper.resolveKey(key2));
        }
        String key3Code = "";
        if (!TextUtils.isEmpty(key3)) {
            params.put(StringDecoder.decode(key3Code), key3);
        }
        String key4Code = "";
        if (!TextUtils.isEmpty(key5)) {
            params.put(StringDecoder.decode(key4Code), key5);
        }
        String key5Code = "";
        if (!TextUtils.isEmpty(key4)) {
            params.put(StringDecoder.decode(key5Code), KeyMapper.resolveAlias(key4));
        }
        String key6Code = "";
        if (!TextUtils.isEmpty(key6)) {
            params.put(StringDecoder.decode(key6Code), key6);
        }
        String eventNameCode = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameCode), params);
    }

    /**
     * Reports an ad show call, built the same way: p2 through resolveKey, p4 through resolveAlias,
     * p5 inserted before p4, and empty values skipped.
     */
    @Override
    public void reportAdCallShow(Context context, String p1, String p2, String p3, String p4, String p5, String p6) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> map4 = new HashMap<String, String>();
        String p1Code = "";
        if (!TextUtils.isEmpty(p1)) {
            map4.put(StringDecoder.decode(p1Code), p1);
        }
        String p2Code = "";
        if (!TextUtils.isEmpty(p2)) {
            map4.put(StringDecoder.decode(p2Code), KeyMapper.resolveKey(p2));
        }
        String p3Code = "";
        if (!TextUtils.isEmpty(p3)) {
            map4.put(StringDecoder.decode(p3Code), p3);
        }
        String p5Code = "";
        if (!TextUtils.isEmpty(p5)) {
            map4.put(StringDecoder.decode(p5Code), p5);
        }
        String p4Code = "";
        if (!TextUtils.isEmpty(p4)) {
            map4.put(StringDecoder.decode(p4Code), KeyMapper.resolveAlias(p4));
        }
        String p6Code = "";
        if (!TextUtils.isEmpty(p6)) {
            map4.put(StringDecoder.decode(p6Code), p6);
        }
        String eventNameCode = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameCode), map4);
    }

    /**
     * Reports a user ad reward with up to four optional fields. action and label are each cut to
     * 99 characters when longer than 100, while tag and category are stored whole.
     */
    @Override
    public void reportUserAdReward(Context context, String tag, String category, String action, String label) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        String tagCode = "";
        if (!TextUtils.isEmpty(tag)) {
            map.put(StringDecoder.decode(tagCode), tag);
        }
        String categoryCode = "";
        if (!TextUtils.isEmpty(category)) {
            map.put(StringDecoder.decode(categoryCode), category);
        }
        String actionCode = "";
        if (!TextUtils.isEmpty(action)) {
            // A 250-character action is stored as its first 99 characters. One of 100 or fewer is
            // kept as is.
            if (action.length() > 100) {
                map.put(StringDecoder.decode(actionCode), action.substring(0, 99));
            } else {
                map.put(StringDecoder.decode(actionCode), action);
            }
        }
        String labelCode = "";
        if (!TextUtils.isEmpty(label)) {
            if (label.length() > 100) {
                map.put(StringDecoder.decode(labelCode), label.substring(0, 99));
            } else {
                map.put(StringDecoder.decode(labelCode), label);
            }
        }
        String eventNameCode = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameCode), map);
    }

    /**
     * Reports a failed subscription. Its structure matches reportPurchaseFailed, including the
     * 99-character cut for errors longer than 100.
     */
    @Override
    public void reportSubFailed(Context context, String transactionId, String platform, String type, String error) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        setIfNotEmpty(map, transactionId, platform, type);
        String labelCode = "";
        if (!TextUtils.isEmpty(error)) {
            if (error.length() > 100) {
                map.put(StringDecoder.decode(labelCode), error.substring(0, 99));
            } else {
                map.put(StringDecoder.decode(labelCode), error);
            }
        }
        String eventNameCode = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventNameCode), map);
    }

    /**
     * Reports a cancelled subscription with the three identifying fields, each skipped when empty.
     */
    @Override
    public void reportSubCancel(Context context, String transactionId, String platform, String type) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        setIfNotEmpty(map, transactionId, platform, type);
        String eventName = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventName), map);
    }

    /**
     * Same as reportSubCancel but under the request event name.
     */
    @Override
    public void reportSubRequest(Context context, String transactionId, String platform, String type) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        setIfNotEmpty(map, transactionId, platform, type);
        String eventName = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventName), map);
    }

    /**
     * Same as reportSubCancel but under the success event name.
     */
    @Override
    public void reportSubSuccess(Context context, String transactionId, String platform, String type) {
        if (ReportConfig.debugMode) {
            DebugLogger.info(StringDecoder.decode(""));
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        setIfNotEmpty(map, transactionId, platform, type);
        String eventName = "";
        EventReporter.reportEventToAll(context, StringDecoder.decode(eventName), map);
    }

    /**
     * Passes a caller-built event straight through. The name is used as given, not decoded, and
     * params may be null or contain anything the caller put in it.
     */
    @Override
    public void sendMapEvent(Context context, String eventName, Map<String, String> params) {
        if (ReportConfig.debugMode) {
            String logKey = "";
            DebugLogger.info(StringDecoder.decode(logKey));
            return;
        }
        // An empty or null event name drops the event silently.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        EventReporter.reportEventToAll(context, eventName, params);
    }

    /**
     * Adds up to three entries to the caller's map, skipping any empty or null argument. Callers
     * pass transaction ids, product or platform names and types into the category, action and
     * label slots. The map must be mutable, and any existing values under the same keys are
     * replaced.
     */
    public final void setIfNotEmpty(Map<String, String> map, String category, String action, String label) {
        String categoryKey = "";
        if (!TextUtils.isEmpty(category)) {
            map.put(StringDecoder.decode(categoryKey), category);
        }
        String actionKey = "";
        if (!TextUtils.isEmpty(action)) {
            map.put(StringDecoder.decode(actionKey), action);
        }
        String labelKey = "";
        if (!TextUtils.isEmpty(label)) {
            map.put(StringDecoder.decode(labelKey), label);
        }
    }
}
