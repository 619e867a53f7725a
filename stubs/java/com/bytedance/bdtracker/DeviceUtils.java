// Stand-in for the closed obtador ad SDK's device helpers (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;

public class DeviceUtils {

    /** The orientation of the screen, as Configuration.ORIENTATION_PORTRAIT or _LANDSCAPE. */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
