// Stand-in for the closed obtador ad SDK: video ad listeners by ad response id (not the real SDK).
package com.bytedance.bdtracker;

import java.util.HashMap;
import java.util.Map;

public class VideoListenerRegistry {
    public static final VideoListenerRegistry instance = new VideoListenerRegistry();
    public final Map<String, l20> listeners = new HashMap<>();

    public static VideoListenerRegistry getInstance() {
        return instance;
    }

    public synchronized void register(String responseId, l20 listener) {
        listeners.put(responseId, listener);
    }

    public synchronized l20 get(String responseId) {
        return listeners.get(responseId);
    }

    public synchronized void unregister(String responseId) {
        listeners.remove(responseId);
    }
}
