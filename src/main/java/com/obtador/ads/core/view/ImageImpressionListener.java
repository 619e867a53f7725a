package com.obtador.ads.core.view;

import com.bytedance.bdtracker.e20;
import com.bytedance.bdtracker.k30;

public final class ImageImpressionListener implements k30 {
    public final ImageAd owner;

    public ImageImpressionListener(ImageAd imageAd) {
        this.owner = imageAd;
    }

    @Override // com.bytedance.bdtracker.k30
    public final void onHide() {
    }

    @Override // com.bytedance.bdtracker.k30
    public final void onImpression(boolean visible) {
        // Each visible callback reports onAdShown when a listener is set and sends the impression
        // URLs again, whether or not one is set. Nothing here limits this to once.
        if (visible) {
            e20 listener = this.owner.b;
            if (listener != null) {
                listener.onAdShown();
            }
            ImageAd imageAd = this.owner;
            imageAd.b(imageAd.c.impressionUrls);
        }
    }
}
