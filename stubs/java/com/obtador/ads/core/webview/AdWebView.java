// Stand-in for the closed obtador ad SDK: a WebView that shows an HTML ad; a tapped link counts as the
// ad's click (not the real SDK).
package com.obtador.ads.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdWebView extends WebView {
    public View.OnClickListener adClickListener;

    public AdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (adClickListener != null) {
                    adClickListener.onClick(AdWebView.this);
                }
                return true;
            }
        });
    }

    public void loadAd(String html) {
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void setAdClickListener(View.OnClickListener listener) {
        adClickListener = listener;
    }
}
