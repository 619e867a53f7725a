// Stand-in for Tencent Bugly's upgrade module: the real one asks its maker's servers for a new
// version; this one asks no one and finds no upgrade (not the real SDK).
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {
    private static final String TAG = "Beta";

    /**
     * @param isManual   the user asked for the check
     * @param isSilence  no dialog or toast when there is nothing new
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        Log.i(TAG, "checkUpgrade(manual=" + isManual + ", silence=" + isSilence + "): no upgrade source, no upgrade");
    }
}
