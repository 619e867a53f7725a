package com.bytedance.bdtracker;

import android.graphics.Color;

/**
 * One withdrawal: a amount in yuan, b time, c status (1 reviewing, 2 paid, 3 refused, 4 paying,
 * 5 payment failed), d the reason of a refusal or failure.
 */
public class wl0 {
    public float a;
    public String b;
    public int c;
    public String d;

    /** Background colour of the status label. */
    public int a() {
        switch (c) {
            case 2:
                return Color.parseColor("#4CAF50");
            case 3:
            case 5:
                return Color.parseColor("#F44336");
            default:
                return Color.parseColor("#FF934E");
        }
    }

    /** Status label. */
    public String b() {
        switch (c) {
            case 1:
                return "审核中";
            case 2:
                return "已到账";
            case 3:
                return "审核未通过";
            case 4:
                return "打款中";
            case 5:
                return "打款失败";
            default:
                return "处理中";
        }
    }
}
