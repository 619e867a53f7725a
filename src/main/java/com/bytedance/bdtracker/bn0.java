/*
 * Shows a short toast from any thread; null or empty text shows nothing.
 */
package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts on the main thread.
 */
public class bn0 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void a(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Toasts must be shown on the main thread, so calls from other threads are posted to the
        // main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
        }
    }
}
