package com.bytedance.bdtracker;

import android.util.Log;

/**
 * Reports a rewarded video watched to the end, in the platform log.
 */
public class rk0 {

    public static void a() {
        Log.i(sz.TAG, "event: reward_video_verified");
    }
}
