/*
 * Declares the tracker's reporting calls. All 31 return nothing and take a Context first. The rest
 * are strings, except sendMapEvent, which takes an event name and a string map.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import java.util.Map;

/**
 * Event calls of the embedded event tracker (we.studio.embed), implemented by EventTracker.
 */
public interface EventSink {
    void sendInitEvent(Context context);
    void setFirebaseUserProperty(Context context, String key, String value);
    void sendEventName(Context context);
    void setAppsFlyerUserId(Context context, String appId);
    void setFirebaseUserId(Context context, String data);
    void reportLogInFailed(Context context, String method, String failedReason);
    void reportSignUpSuccess(Context context, String method);
    void sendSimpleEvent(Context context);
    void reportLogOutFailed(Context context, String method);
    /**
     * Ad calls take six strings whose parameter names differ from method to method, so callers
     * must match each method's own order.
     */
    void reportAdClicked(Context context, String param1, String param2, String param3, String param4, String param5, String param6);
    void reportLogInSuccess(Context context, String method);
    /**
     * reportAdClosed and reportAdLoaded share one argument order (value1, key1, key2, value2,
     * key3, value3), which differs from reportAdShown and reportAdRequest.
     */
    void reportAdClosed(Context context, String value1, String key1, String key2, String value2, String key3, String value3);
    void reportAdLoaded(Context context, String value1, String key1, String key2, String value2, String key3, String value3);
    void reportStartup(Context context);
    void reportLogOutSuccess(Context context);
    void reportEngagement(Context context, String eventValue);
    void reportAdShown(Context context, String key1, String key2, String key3, String value1, String value2, String key4);
    /**
     * Purchase calls share the transaction id, product name and product type; only the failure
     * call adds an error string.
     */
    void reportPurchaseFailed(Context context, String transactionId, String productName, String productType, String error);
    void reportPurchaseCancel(Context context, String transactionId, String productName, String productType);
    void reportPurchaseRequest(Context context, String transactionId, String productName, String productType);
    void reportAdRequest(Context context, String key1, String key2, String key3, String key4, String key5, String key6);
    void sendLabeledEventBeta(Context context, String label, String type);
    void reportPurchaseSuccess(Context context, String transactionId, String productName, String productType);
    void reportAdRewarded(Context context, String key1, String key2, String key3, String key4, String key5, String key6);
    void reportAdCallShow(Context context, String p1, String p2, String p3, String p4, String p5, String p6);
    void reportUserAdReward(Context context, String tag, String category, String action, String label);
    /**
     * Subscription calls mirror the purchase ones with platform and type in place of product name
     * and product type; again only the failure call adds an error.
     */
    void reportSubFailed(Context context, String transactionId, String platform, String type, String error);
    void reportSubCancel(Context context, String transactionId, String platform, String type);
    void reportSubRequest(Context context, String transactionId, String platform, String type);
    void reportSubSuccess(Context context, String transactionId, String platform, String type);
    /**
     * The one call that takes a free event name and its parameters as a map instead of fixed
     * string slots.
     */
    void sendMapEvent(Context context, String eventName, Map<String, String> params);
}
