// Stand-in for the event store of the closed ByteDance AppLog SDK (not the real SDK).
package com.bytedance.bdtracker;

import org.json.JSONObject;

public interface EventStore {
    int getPendingCount();

    JSONObject buildPack();
}
