// Stand-in for the closed TaurusX ad SDK: the ad types, numbered as TrackerInfo reports them (not the real SDK).
package com.taurusx.ads.core.api.model;

public enum AdType {
    Banner(1, "Banner"),
    Interstitial(2, "Interstitial"),
    Native(3, "Native"),
    RewardedVideo(4, "RewardedVideo"),
    FeedList(5, "FeedList"),
    Splash(6, "Splash");

    private final int type;
    private final String name;

    AdType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
