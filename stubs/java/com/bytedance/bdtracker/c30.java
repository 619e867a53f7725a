// Stand-in for the closed obtador ad SDK: where bid requests go. No ad server is set for this build; the
// system property "obtador.server" names one (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class c30 {

    public static String a(Context context) {
        return System.getProperty("obtador.server", "");
    }

    public static Map<String, String> a() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }
}
