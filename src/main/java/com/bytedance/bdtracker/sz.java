package com.bytedance.bdtracker;

import android.content.Context;
import android.util.Log;

/**
 * Analytics events of the main screens, recorded in the platform log.
 */
public class sz {
    public static final String TAG = "Analytics";

    public static void a(Context context, String eventId) {
        Log.i(TAG, "event: " + eventId);
    }
}
