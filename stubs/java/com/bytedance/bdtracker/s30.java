// Stand-in for the closed obtador ad SDK: opens a clicked app ad: its deep link (a), its download (b), or
// the page of an HTML ad (c) (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;

import com.obtador.ads.protocol.response.bid.AdMaterial;

public class s30 {

    public static void a(Context context, AdMaterial adMaterial) {
        if (!t30.open(context, adMaterial.deepLink)) {
            b(context, adMaterial);
        }
    }

    public static void b(Context context, AdMaterial adMaterial) {
        if (adMaterial.app == null || !t30.open(context, adMaterial.app.downloadUrl)) {
            t30.a(context, adMaterial);
        }
    }

    public static void c(Context context, AdMaterial adMaterial) {
        t30.a(context, adMaterial);
    }
}
