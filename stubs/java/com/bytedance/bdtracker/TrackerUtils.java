// Stand-in for helpers of the closed ByteDance AppLog SDK (not the real SDK).
package com.bytedance.bdtracker;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackerUtils {

    /** Puts the value unless it is empty. */
    public static void putString(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    /** An id is valid when it is set and not "0". */
    public static boolean isValidId(String id) {
        return !TextUtils.isEmpty(id) && !"0".equals(id);
    }
}
