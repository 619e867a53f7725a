package com.bytedance.bdtracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;

import java.util.UUID;

/**
 * The device id sent to the app's web pages.
 */
public class im0 {
    private static final String KEY = "im0_device_id";

    /** The Android id; where there is none, a random id made once and kept. */
    @SuppressLint("HardwareIds")
    public static String a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id) && !"9774d56d682e549c".equals(id)) {
            return id;
        }
        id = SPStaticUtils.getString(KEY, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SPStaticUtils.put(KEY, id);
        }
        return id;
    }
}
