package com.bytedance.bdtracker;

import android.content.Context;

/**
 * Size conversion.
 */
public class jm0 {

    /** dp to px, rounded. */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
