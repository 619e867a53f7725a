package com.bytedance.bdtracker;

import android.app.Activity;

/**
 * Status-bar setup called right after setContentView: a see-through bar with dark icons when {@code dark} is true.
 */
public class rh1 {

    public static void a(Activity activity, boolean dark) {
        mx0.a(activity);
        mx0.a(activity, dark);
    }
}
