// Stand-in for the closed TaurusX ad SDK: the callbacks of one ad (not the real SDK).
package com.taurusx.ads.core.api.listener;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(AdError error);
}
