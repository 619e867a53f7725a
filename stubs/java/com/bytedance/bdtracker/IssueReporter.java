// Stand-in for the issue reporter of the closed ByteDance AppLog SDK: writes to logcat (not the real SDK).
package com.bytedance.bdtracker;

import android.util.Log;

public class IssueReporter {

    public static void report(Object issue) {
        Log.w("AppLog", "issue: " + issue);
    }
}
