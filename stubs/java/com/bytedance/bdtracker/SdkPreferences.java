// Stand-in for the SharedPreferences wrapper of the closed cmgame SDK (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class SdkPreferences {
    public final SharedPreferences preferences;

    public SdkPreferences(String spName) {
        preferences = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }
}
