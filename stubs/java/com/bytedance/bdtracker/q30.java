// Stand-in for the closed obtador ad SDK: the base of its ad views: context a, listener b, material c (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;
import android.view.View;

import com.obtador.ads.protocol.response.bid.AdMaterial;

import java.util.ArrayList;
import java.util.List;

public abstract class q30 {
    public Context a;
    public e20 b;
    public AdMaterial c;

    public q30(Context context, AdMaterial adMaterial) {
        this.a = context;
        this.c = adMaterial;
    }

    /** Builds the ad's view from the given content (an image URL or HTML). */
    public abstract View a(String content);

    /** Sends the click tracking URLs. */
    public void a(List<String> clickUrls) {
        u30.a(a, new ArrayList<>(clickUrls));
    }

    /** Sends the impression tracking URLs. */
    public void b(List<String> impressionUrls) {
        u30.a(a, new ArrayList<>(impressionUrls));
    }
}
