// Stand-in for the closed obtador ad SDK: the parts of a bid request (app, native, source, device, limits),
// each a JSON object with one key (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class a30 {

    public static JSONObject a(Context context, String placementId) {
        JSONObject app = new JSONObject();
        put(app, "bundle", context.getPackageName());
        put(app, "placementId", placementId);
        return part("app", app);
    }

    public static JSONObject a(int[] types, Object ext) {
        JSONArray array = new JSONArray();
        for (int type : types) {
            array.put(type);
        }
        JSONObject nativePart = new JSONObject();
        put(nativePart, "types", array);
        put(nativePart, "ext", ext);
        return part("native", nativePart);
    }

    public static JSONObject b() {
        JSONObject source = new JSONObject();
        put(source, "ts", System.currentTimeMillis());
        return part("source", source);
    }

    public static JSONObject a(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        JSONObject device = new JSONObject();
        put(device, "os", "android");
        put(device, "osv", Build.VERSION.RELEASE);
        put(device, "make", Build.MANUFACTURER);
        put(device, "model", Build.MODEL);
        put(device, "w", metrics.widthPixels);
        put(device, "h", metrics.heightPixels);
        put(device, "language", Locale.getDefault().getLanguage());
        return part("device", device);
    }

    public static JSONObject a() {
        return part("tmax", 5000);
    }

    public static JSONObject part(String key, Object value) {
        JSONObject part = new JSONObject();
        put(part, key, value);
        return part;
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // only non-finite numbers are refused, and none are put here
        }
    }
}
