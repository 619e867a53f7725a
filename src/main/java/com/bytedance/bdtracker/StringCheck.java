/*
 * Static helper that passes the given text to TextUtils.isEmpty.
 */
package com.bytedance.bdtracker;

import android.text.TextUtils;

public class StringCheck {

    public static void verifyNotEmpty(String name, String text) {
        TextUtils.isEmpty(text);
    }

}
