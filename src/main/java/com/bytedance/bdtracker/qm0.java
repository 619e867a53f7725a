package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A list kept as JSON in its own preferences file. Reading never gives null: nothing stored gives a new empty
 * list, and the list returned may be changed. Storing null clears the key.
 */
public class qm0 {
    private final SharedPreferences preferences;

    public qm0(Context context, String preferenceName) {
        preferences = context.getApplicationContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public <T> void a(String key, List<T> list) {
        if (list == null) {
            preferences.edit().remove(key).apply();
            return;
        }
        preferences.edit().putString(key, new Gson().toJson(list)).apply();
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> a(String key) {
        String json = preferences.getString(key, null);
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = new Gson().fromJson(json, ArrayList.class);
            } catch (RuntimeException e) {
                list = null;
            }
        }
        return list != null ? list : new ArrayList<T>();
    }
}
