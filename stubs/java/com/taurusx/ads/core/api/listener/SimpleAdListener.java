// Stand-in for the closed TaurusX ad SDK: an AdListener whose callbacks do nothing (not the real SDK).
package com.taurusx.ads.core.api.listener;

public class SimpleAdListener implements RewardedVideoAdListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
    }
}
