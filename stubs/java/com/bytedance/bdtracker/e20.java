// Stand-in for the closed obtador ad SDK: the listener of an ad view or interstitial (readable name in
// InterstitialAdLoader: InterstitialAdListener) (not the real SDK).
package com.bytedance.bdtracker;

public interface e20 {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
