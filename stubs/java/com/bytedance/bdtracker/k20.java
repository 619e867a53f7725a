// Stand-in for the closed obtador ad SDK: the rewarded video ad, here only its reward item "d" (readable
// name in InterstitialAdLoader: RewardedVideoAd.RewardItem) (not the real SDK).
package com.bytedance.bdtracker;

public class k20 {

    public static class d {
    }
}
