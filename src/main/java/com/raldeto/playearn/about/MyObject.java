/*
 * Bridges a WebView page to native code. getData returns a JSON string of user, build and device
 * details. jump hands a page request back to the app after half a second, either opening
 * OutbreakActvity or showing a FeatureGuideTwoDialog.
 */
package com.raldeto.playearn.about;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.im0;
import com.bytedance.bdtracker.rj0;
import com.bytedance.bdtracker.sd0;
import com.bytedance.bdtracker.wk0;
import com.raldeto.playearn.ui.home.OutbreakActvity;
import com.talrarel.earnmoney.view.FeatureGuideTwoDialog;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyObject {
    public Handler handler;
    public Context context;

    /**
     * 构造函数
     */
    public MyObject(Context context, String type) {

        // The type argument is not stored. This Handler binds to the calling thread's Looper, so
        // construct the object on a thread that has one, such as the main thread.
        handler = new Handler();
        this.context = context;
    }

    @JavascriptInterface
    public String getData() {

        // If a put throws JSONException, the keys added before it are still returned as a partial
        // object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", wk0.c().a());
            jsonObject.put("code", SPStaticUtils.getString("web_code"));
            jsonObject.put("sign", "testSign");
            jsonObject.put("version_code", "" + sd0.l().f());
            jsonObject.put("platform", "android");
            jsonObject.put("package_name", sd0.l().e());
            jsonObject.put("channel", sd0.l().c());
            jsonObject.put("device_id", im0.a(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @JavascriptInterface
    public String jump(final String type) {

        // The page gets type back at once, before the delayed work runs 500 ms later on the
        // handler's thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the exact string "1" opens the activity; null or any other value shows the
                // dialog.
                if ("1".equals(type)) {
                    context.startActivity(new Intent(context, OutbreakActvity.class));
                } else {
                    // nextInt(3) picks style 0, 1 or 2.
                    int styleIndex = new Random().nextInt(3);
                    // On this branch context must be an Activity, or the cast throws
                    // ClassCastException.
                    FeatureGuideTwoDialog dialog = new FeatureGuideTwoDialog((Activity) context, styleIndex);
                    dialog.displaySafely((Activity) context);
                    dialog.setOnDialogListener(new rj0() {
                        @Override
                        public void b(Dialog dialog) {

                        }

                        // Only callback a finishes the hosting activity; b does nothing.
                        @Override
                        public void a(Dialog dialog) {
                            ((Activity) context).finish();
                        }
                    });
                }
            }
        }, 500);
        return type;
    }

}
