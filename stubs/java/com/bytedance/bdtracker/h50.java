// Stand-in for the closed obtador ad SDK: dp to pixels (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;

public class h50 {

    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
