// Stand-in for the closed obtador ad SDK: the media info of a video ad, or null when it has no video (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;

import com.obtador.ads.protocol.response.bid.AdMaterial;

public class l40 {

    public static k40 a(Context context, AdMaterial adMaterial) {
        if (adMaterial == null || adMaterial.nativeMaterial == null || adMaterial.nativeMaterial.video == null) {
            return null;
        }
        k40 info = new k40();
        // action type 1 advertises an app
        info.l = adMaterial.actionType == 1 ? 2 : 1;
        return info;
    }
}
