// Stand-in for the ad event recorder of the closed cmgame SDK: sends through ConfigProvider (not the real SDK).
package com.bytedance.bdtracker;

import android.content.ContentValues;

public class EventRecorder {

    public void record(String source, String codeId, String extra, byte action, String adName, String scene,
                       String title, String platform) {
        ContentValues values = new ContentValues();
        values.put("source", source);
        values.put("code_id", codeId);
        values.put("extra", extra);
        values.put("action", action);
        values.put("ad_name", adName);
        values.put("scene", scene);
        values.put("title", title);
        values.put("platform", platform);
        ConfigProvider.sendEvent("gamemoneysdk_ad", values, false);
    }
}
