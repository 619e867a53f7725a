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
        VideoAd videoAd2 = this.owner;
        // Click URLs are sent whether or not a listener is set.
        videoAd2.a(videoAd2.clickUrls);
        // Type 2 opens through s30.a when there is a deep link and through s30.b when there is
        // none. Type 1 uses t30.a. Any other type only sends tracking.
        int i = this.mediaInfo.l;
        if (i == 2) {
            if (!TextUtils.isEmpty(this.owner.c.deepLink)) {
                VideoAd videoAd3 = this.owner;
                s30.a(videoAd3.a, videoAd3.c);
                return;
            }
            VideoAd videoAd4 = this.owner;
            s30.b(videoAd4.a, videoAd4.c);
            return;
        }
        if (i == 1) {
            VideoAd videoAd5 = this.owner;
            t30.a(videoAd5.a, videoAd5.c);
        }
    }
}
