package com.obtador.ads.core.view;

import com.bytedance.bdtracker.e20;
import com.bytedance.bdtracker.k30;

public final class WebViewImpressionListener implements k30 {
    public final WebViewAd owner;

    public WebViewImpressionListener(WebViewAd webViewAd) {
        this.owner = webViewAd;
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
            WebViewAd webViewAd = this.owner;
            webViewAd.b(webViewAd.c.impressionUrls);
        }
    }
}
