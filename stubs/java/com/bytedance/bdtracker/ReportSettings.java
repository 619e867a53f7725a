// Stand-in for the report settings of the closed cm infoc SDK; reporting is closed in this build (not the real SDK).
package com.bytedance.bdtracker;

import com.cm.base.infoc.for_.for_;

public class ReportSettings {
    public static boolean debugEnabled;
    public static for_ reportState = for_.CLOSED;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static for_ getReportState() {
        return reportState;
    }
}
