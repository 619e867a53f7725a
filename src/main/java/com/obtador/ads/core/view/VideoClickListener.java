/*
 * Handles a click on the video view: it rebuilds clickUrls, reports onAdClicked when b is set,
 * passes the URLs to a, then opens the ad according to mediaInfo.l.
 */
package com.obtador.ads.core.view;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.bdtracker.e20;
import com.bytedance.bdtracker.k40;
import com.bytedance.bdtracker.s30;
import com.bytedance.bdtracker.t30;

import java.util.ArrayList;

public final class VideoClickListener implements View.OnClickListener {
    public final VideoAd owner;
    public final k40 mediaInfo;

    public VideoClickListener(VideoAd videoAd, k40 mediaInfo) {
        this.owner = videoAd;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public final void onClick(View view) {
        VideoAd videoAd = this.owner;
        // clickUrls is a copy of the material's own list plus mediaInfo.k, so every click sends
        // the same URLs.
        videoAd.clickUrls = new ArrayList<>(videoAd.c.clickUrls);
        videoAd.clickUrls.addAll(this.mediaInfo.k);
        e20 listener = this.owner.b;
        if (listener != null) {
            listener.onAdClicked();
        }
        videoAd.a(videoAd.clickUrls);
        // Click type 2 uses s30.a when a deepLink is set and s30.b otherwise, and type 1 uses
        // t30.a; any other value still sends the click URLs but opens nothing.
        int clickType = this.mediaInfo.l;
        if (clickType == 2) {
            if (!TextUtils.isEmpty(this.owner.c.deepLink)) {
                s30.a(videoAd.a, videoAd.c);
                return;
            }
            s30.b(videoAd.a, videoAd.c);
            return;
        }
        if (clickType == 1) {
            t30.a(videoAd.a, videoAd.c);
        }
    }
}
