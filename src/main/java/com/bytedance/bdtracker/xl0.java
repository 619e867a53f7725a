package com.bytedance.bdtracker;

import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.raldeto.playearn.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Analytics events, recorded in the platform log, and the app's WeChat API, registered with the app id of the
 * string resource {@code wechat_app_id}.
 */
public class xl0 {
    private static final xl0 INSTANCE = new xl0();

    private IWXAPI wxApi;

    public static xl0 c() {
        return INSTANCE;
    }

    public void a(String event) {
        Log.i(sz.TAG, "event: " + event);
    }

    public void a(String event, String value) {
        Log.i(sz.TAG, "event: " + event + " = " + value);
    }

    public void b(String event, Map<String, String> values) {
        Log.i(sz.TAG, "event: " + event + " " + values);
    }

    public synchronized IWXAPI b() {
        if (wxApi == null) {
            String appId = Utils.getApp().getString(R.string.wechat_app_id);
            wxApi = WXAPIFactory.createWXAPI(Utils.getApp(), appId, true);
            wxApi.registerApp(appId);
        }
        return wxApi;
    }
}
