// Stand-in for the ad statistics of the closed cmgame SDK: writes to logcat (not the real SDK).
package com.bytedance.bdtracker;

import android.util.Log;

public class AdStatTracker {

    public static void reportAdEvent(String trackingId, int adType, int action) {
        Log.d("gamesdk_ad", trackingId + " type " + adType + " action " + action);
    }
}
