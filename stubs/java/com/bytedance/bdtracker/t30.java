// Stand-in for the closed obtador ad SDK: opens a clicked ad's landing page (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.obtador.ads.protocol.response.bid.AdMaterial;

public class t30 {

    public static void a(Context context, AdMaterial adMaterial) {
        open(context, adMaterial.landingUrl);
    }

    /** Opens the URI with the app that handles it; false when there is none. */
    public static boolean open(Context context, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
