package com.bytedance.bdtracker;

import android.content.Context;

import java.util.Map;

/**
 * Event calls of the embedded event tracker (we.studio.embed), implemented by EventTracker.
 */
public interface EventSink {
    void sendInitEvent(Context context);
    void reportViaReflection(Context context, String key, String value);
    void sendEventName(Context context);
    void sendEvent(Context context, String params);
    void reportToBridge(Context context, String data);
    void sendLabeledPair(Context context, String key, String value);
    void sendEventWithExtra(Context context, String eventName);
    void sendSimpleEvent(Context context);
    void sendEventLabel(Context context, String eventName);
    void sendFullEvent(Context context, String param1, String param2, String param3, String param4, String param5, String param6);
    void sendLabeledEvent(Context context, String eventName);
    void sendFullEventSixth(Context context, String value1, String key1, String key2, String value2, String key3, String value3);
    void sendFullEventOrdered(Context context, String value1, String key1, String key2, String value2, String key3, String value3);
    void reportStartup(Context context);
    void sendFlush(Context context);
    void sendEventValue(Context context, String eventValue);
    void sendFullEventFourth(Context context, String key1, String key2, String key3, String value1, String value2, String key4);
    void sendQuadEventAlt(Context context, String tag, String action, String label, String value);
    void sendDetailedEvent(Context context, String tag, String target, String action);
    void sendLabeledPairAlt(Context context, String label, String tag, String action);
    void sendFullEventFifth(Context context, String key1, String key2, String key3, String key4, String key5, String key6);
    void sendLabeledEventBeta(Context context, String label, String type);
    void sendTripleEvent(Context context, String tag, String target, String action);
    void sendFullEventThird(Context context, String key1, String key2, String key3, String key4, String key5, String key6);
    void sendFullEventFourthAlt(Context context, String p1, String p2, String p3, String p4, String p5, String p6);
    void sendQuadEvent(Context context, String tag, String category, String action, String label);
    void sendEventAlt(Context context, String tag, String category, String action, String label);
    void sendTripleEventLabeled(Context context, String param1, String param2, String param3);
    void sendTripleEventExtra(Context context, String category, String action, String label);
    void sendTripleEventAlt(Context context, String category, String action, String label);
    void sendMapEvent(Context context, String eventName, Map<String, String> params);
}
