// Stand-in for the closed obtador ad SDK: the listener of a video ad (readable name in
// InterstitialAdLoader: VideoAdListener) (not the real SDK).
package com.bytedance.bdtracker;

public interface l20 {
    void onAdFailedToLoad(AdError error);

    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onVideoStart();

    void onVideoCompleted();

    void onRewarded(k20.d rewardItem);
}
