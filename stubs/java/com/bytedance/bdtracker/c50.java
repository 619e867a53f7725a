// Stand-in for the closed obtador ad SDK's log (not the real SDK).
package com.bytedance.bdtracker;

import android.util.Log;

public class c50 {

    public static void a(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
