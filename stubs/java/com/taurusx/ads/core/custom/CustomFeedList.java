// Stand-in for the closed TaurusX ad SDK: the base of a custom feed-list network adapter (not the real SDK).
package com.taurusx.ads.core.custom;

import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.FeedListAdapter;
import com.bytedance.bdtracker.MediationAdapter;
import com.taurusx.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.taurusx.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;

public abstract class CustomFeedList extends MediationAdapter implements FeedListAdapter {
    public int count;
    public NativeAdLayout nativeAdLayout;
    public INativeAdLayoutPolicy nativeAdLayoutPolicy;
    public MultiStyleNativeAdLayout multiStyleNativeAdLayout;
    public NetworkConfigs networkConfigs;
    public AdConfig adConfig;

    public void setCount(int count) {
        this.count = count;
    }

    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        this.nativeAdLayout = nativeAdLayout;
    }

    public void setNativeAdLayoutPolicy(INativeAdLayoutPolicy nativeAdLayoutPolicy) {
        this.nativeAdLayoutPolicy = nativeAdLayoutPolicy;
    }

    public void setMultiStyleNativeAdLayout(MultiStyleNativeAdLayout multiStyleNativeAdLayout) {
        this.multiStyleNativeAdLayout = multiStyleNativeAdLayout;
    }

    public void setNetworkConfigs(NetworkConfigs networkConfigs) {
        this.networkConfigs = networkConfigs;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }
}
