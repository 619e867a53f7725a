package com.obtador.ads.core.view;

import com.bytedance.bdtracker.e20;
import com.bytedance.bdtracker.k30;
import com.bytedance.bdtracker.k40;

import java.util.ArrayList;

public final class VideoImpressionListener implements k30 {
    public final VideoAd owner;
    public final k40 mediaInfo;

    public VideoImpressionListener(VideoAd videoAd, k40 mediaInfo) {
        this.owner = videoAd;
        this.mediaInfo = mediaInfo;
    }

    @Override // com.bytedance.bdtracker.k30
    public final void onImpression(boolean visible) {
        if (visible) {
            e20 listener = this.owner.b;
            if (listener != null) {
                listener.onAdShown();
            }
            VideoAd videoAd = this.owner;
            // impressionUrls is a copy of the material's own list, so addAll leaves that list as
            // it is. With 2 base URLs and 1 extra, every callback sends 3 URLs.
            videoAd.impressionUrls = new ArrayList<>(videoAd.c.impressionUrls);
            videoAd.impressionUrls.addAll(this.mediaInfo.j);
            videoAd.b(videoAd.impressionUrls);
        }
    }

    @Override // com.bytedance.bdtracker.k30
    public final void onHide() {
    }
}
