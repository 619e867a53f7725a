/*
 * Builds a web view ad. An AdWebView loads the given content, and onAdLoaded is reported right
 * after loadAd returns. Impressions are handled by WebViewImpressionListener, and clicks by a
 * handler set on the web view that calls s30.c and passes the material's clickUrls to a on every
 * click.
 */
package com.obtador.ads.core.view;

import android.content.Context;
import android.view.View;

import com.bytedance.bdtracker.e20;
import com.bytedance.bdtracker.q30;
import com.bytedance.bdtracker.s30;
import com.obtador.ads.core.InteractionChecker;
import com.obtador.ads.core.webview.AdWebView;
import com.obtador.ads.protocol.response.bid.AdMaterial;

public final class WebViewAd extends q30 {

    public AdWebView webView;
    public InteractionChecker interactionChecker;

    public WebViewAd(Context context, AdMaterial adMaterial) {
        super(context, adMaterial);
    }

    @Override // com.bytedance.bdtracker.q30
    public final View a(String content) {
        this.webView = new AdWebView(this.a, null);
        // onAdLoaded follows the return of loadAd directly rather than waiting for any page event.
        this.webView.loadAd(content);
        e20 listener = this.b;
        if (listener != null) {
            listener.onAdLoaded();
        }
        // interactionChecker is created once per WebViewAd and reused if a() runs again.
        if (this.interactionChecker == null) {
            this.interactionChecker = new InteractionChecker(this.a);
        }
        this.interactionChecker.watchImpression(this.webView, new WebViewImpressionListener(this));
        this.webView.setAdClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                e20 listener = WebViewAd.this.b;
                if (listener != null) {
                    listener.onAdClicked();
                }
                // Click navigation through s30.c and the click URLs run whether or not a listener
                // is set.
                WebViewAd webViewAd = WebViewAd.this;
                s30.c(webViewAd.a, webViewAd.c);
                webViewAd.a(webViewAd.c.clickUrls);
            }
        });
        return this.webView;
    }
}
