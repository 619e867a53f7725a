package com.bytedance.bdtracker;

import android.app.Activity;

/**
 * Activity state checks.
 */
public class oz {

    /** True when the activity is gone: null, finishing or destroyed. */
    public static boolean a(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
