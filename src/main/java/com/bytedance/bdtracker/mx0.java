package com.bytedance.bdtracker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status-bar helper: a see-through status bar over the window background, and dark or light icons on it.
 */
public class mx0 {

    public static void a(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status-bar icons when {@code dark} is true, light ones otherwise. */
    public static void a(Activity activity, boolean dark) {
        BarUtils.setStatusBarLightMode(activity, dark);
    }
}
