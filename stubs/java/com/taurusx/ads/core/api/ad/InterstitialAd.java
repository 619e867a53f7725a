// Stand-in for the closed TaurusX ad SDK: a handle on one interstitial unit (not the real SDK).
package com.taurusx.ads.core.api.ad;

import android.content.Context;

import com.taurusx.ads.core.api.TaurusXAdLoader;

public class InterstitialAd {
    private final Context context;
    private final String adUnitId;

    public InterstitialAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        TaurusXAdLoader.loadInterstitial(context, adUnitId);
    }
}
