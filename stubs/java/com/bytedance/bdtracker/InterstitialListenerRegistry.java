// Stand-in for the closed obtador ad SDK: interstitial listeners by ad response id (not the real SDK).
package com.bytedance.bdtracker;

import java.util.HashMap;
import java.util.Map;

public class InterstitialListenerRegistry {
    public static final InterstitialListenerRegistry instance = new InterstitialListenerRegistry();
    public final Map<String, e20> listeners = new HashMap<>();

    public static InterstitialListenerRegistry getInstance() {
        return instance;
    }

    public synchronized void register(String responseId, e20 listener) {
        listeners.put(responseId, listener);
    }

    public synchronized e20 get(String responseId) {
        return listeners.get(responseId);
    }

    public synchronized void unregister(String responseId) {
        listeners.remove(responseId);
    }
}
