// Stand-in for the closed obtador ad SDK: calls tracking URLs off the main thread (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class u30 {

    public static void a(Context context, final ArrayList<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        final ArrayList<String> copy = new ArrayList<>(urls);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String url : copy) {
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    HttpURLConnection connection = null;
                    try {
                        connection = (HttpURLConnection) new URL(url).openConnection();
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(10000);
                        connection.getResponseCode();
                    } catch (Exception ignored) {
                        // a tracking call that fails is dropped
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
            }
        }).start();
    }
}
