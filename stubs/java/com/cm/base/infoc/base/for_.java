// Stand-in for the closed cm infoc SDK: the reporter that takes records (its real name is a Java keyword,
// hence "for_"). Records go to logcat (not the real SDK).
package com.cm.base.infoc.base;

import android.util.Log;

import com.bytedance.bdtracker.ReportItem;

public class for_ {
    public static final for_ instance = new for_();

    public static for_ b() {
        return instance;
    }

    public void a(ReportItem item) {
        Log.d("infoc", "table " + item.table + " type " + item.type + " " + item.values);
    }
}
