// Stand-in for the closed TaurusX ad SDK: the ad unit an unit-level tracker event is about (not the real SDK).
package com.taurusx.ads.core.api.tracker;

public class AdUnitInfo {
    private final String adUnitId;
    private final int adType;

    public AdUnitInfo(String adUnitId, int adType) {
        this.adUnitId = adUnitId;
        this.adType = adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getAdType() {
        return adType;
    }

    @Override
    public String toString() {
        return "AdUnitInfo{adUnitId=" + adUnitId + ", adType=" + adType + "}";
    }
}
