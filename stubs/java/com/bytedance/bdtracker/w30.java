// Stand-in for the closed obtador ad SDK's ad event reporter (events 300 request, 310 loaded, 320/330
// failed, 340 shown, 350 impression, 360 click); the events go to logcat (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;
import android.util.Log;

public class w30 {
    public static final String TAG = "obtador";

    public static void a(Context context, int event, String msg, com.obtador.ads.protocol.response.bid.AdMaterial ad) {
        a(context, event, msg, 0L, ad);
    }

    public static void a(Context context, int event, String msg, long elapsed, com.obtador.ads.protocol.response.bid.AdMaterial ad) {
        Log.d(TAG, "event " + event + " placement " + (ad == null ? null : ad.placementId)
                + " media " + (ad == null ? null : ad.mediaId) + " " + elapsed + "ms " + (msg == null ? "" : msg));
    }

    public static void a(Context context, int event, String msg, com.obtador.ads.commons.model.ad.AdMaterial ad) {
        a(context, event, msg, 0L, ad);
    }

    public static void a(Context context, int event, String msg, long elapsed, com.obtador.ads.commons.model.ad.AdMaterial ad) {
        Log.d(TAG, "event " + event + " placement " + (ad == null ? null : ad.placementId)
                + " request " + (ad == null ? null : ad.requestId) + " " + elapsed + "ms " + (msg == null ? "" : msg));
    }
}
