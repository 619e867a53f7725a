// Stand-in for the closed TaurusX ad SDK: what a tracker event reports about one ad (not the real SDK).
package com.taurusx.ads.core.api.tracker;

public class TrackerInfo {
    /** Ad type ids as the tracker reports them. */
    public static final int AD_TYPE_BANNER = 1;
    public static final int AD_TYPE_INTERSTITIAL = 2;
    public static final int AD_TYPE_NATIVE = 3;
    public static final int AD_TYPE_REWARDED_VIDEO = 4;
    public static final int AD_TYPE_FEED_LIST = 5;
    public static final int AD_TYPE_SPLASH = 6;
    /** The stand-in serves every ad itself, under this network id. */
    public static final int NETWORK_STAND_IN = 0;

    private final String adUnitId;
    private final int adType;

    public TrackerInfo(String adUnitId, int adType) {
        this.adUnitId = adUnitId;
        this.adType = adType;
    }

    public float geteCPM() {
        return 0f;
    }

    public int getNetworkId() {
        return NETWORK_STAND_IN;
    }

    public String getNetworkAdUnitId() {
        return "standin_" + adUnitId;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdUnitName() {
        return adUnitId;
    }

    public AdUnitInfo getAdUnitInfo() {
        return new AdUnitInfo(adUnitId, adType);
    }

    @Override
    public String toString() {
        return "TrackerInfo{adUnitId=" + adUnitId + ", adType=" + adType + ", networkId=" + getNetworkId()
                + ", networkAdUnitId=" + getNetworkAdUnitId() + ", eCPM=" + geteCPM() + "}";
    }
}
