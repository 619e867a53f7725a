// Stand-in for the settings holder of the closed ByteDance AppLog SDK (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;

public class TrackerConfig {
    public final SharedPreferences preferences;

    public TrackerConfig(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("applog_stats", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
