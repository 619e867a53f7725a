// Stand-in for a report record of the closed cm infoc SDK (not the real SDK).
package com.bytedance.bdtracker;

import android.content.ContentValues;

public class ReportItem {
    public int type;
    public String table;
    public ContentValues values;
}
