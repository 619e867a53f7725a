package com.bytedance.bdtracker;

import android.content.Context;

/**
 * The same list store as {@link qm0}, used by the check-in screens of the home tab.
 */
public class mz extends qm0 {

    public mz(Context context, String preferenceName) {
        super(context, preferenceName);
    }
}
