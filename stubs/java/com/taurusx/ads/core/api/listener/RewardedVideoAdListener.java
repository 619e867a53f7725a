// Stand-in for the closed TaurusX ad SDK: the callbacks of a rewarded video (not the real SDK).
package com.taurusx.ads.core.api.listener;

/** The video events come between onAdShown and onAdClosed; onRewarded before onAdClosed. */
public interface RewardedVideoAdListener extends AdListener {
    default void onVideoStarted() {
    }

    default void onVideoCompleted() {
    }

    default void onRewarded() {
    }

    default void onRewardFailed() {
    }
}
