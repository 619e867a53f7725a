// Stand-in for the closed obtador ad SDK: whether an app is installed (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;
import android.text.TextUtils;

public class v40 {

    public static boolean a(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
