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
    public final void onImpression(boolean z) {
        e20 listener;
        // Each visible callback with a listener set reports onAdShown and sends the impression
        // URLs again. Nothing here limits this to once.
        if (z && (listener = this.owner.b) != null) {
            listener.onAdShown();
            ImageAd imageAd = this.owner;
            imageAd.b(imageAd.c.impressionUrls);
        }
    }
}
