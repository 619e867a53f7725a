/*
 * Loader for feed-list ads. For each line item it checks the ad type and the impression limits,
 * builds a mediation adapter and configures it with the loader's count, layout and config. The
 * three layout options are mutually exclusive: each setter clears the other two and logs when it
 * does. Because createAdapter reads these fields when it runs, count and layout must be set before
 * adapters are created. getFeedList reads feeds from whichever adapter the base loader reports as
 * ready.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import androidx.annotation.NonNull;

import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.taurusx.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.utils.LogUtil;
import com.taurusx.ads.core.custom.CustomFeedList;

import java.util.List;

public class FeedListAdLoader extends com.taurusx.ads.core.internal.adcore.a_2<FeedListAdapter> {

    public int count;
    public NativeAdLayout nativeAdLayout;
    public INativeAdLayoutPolicy nativeAdLayoutPolicy;
    public MultiStyleNativeAdLayout multiStyleNativeAdLayout;

    public FeedListAdLoader(Context context) {
        super(context);
        TAG = AdType.FeedList.getName();
    }


    public void setCount(int count) {
        this.count = count;
    }

    @NonNull
    @Override
    public AdapterAssembler.AssembleInfo createAdapter(Ad ad) {
        AdapterAssembler.AssembleInfo adapterAssembleInfo = new AdapterAssembler.AssembleInfo<>();
        // Checks run in this order: wrong ad type, impression cap, then impression pacing. The
        // first failure sets the error and no adapter is created.
        if (ad.getAdType() != AdType.FeedList) {
            adapterAssembleInfo.error = AdError.INVALID_REQUEST().appendError(
                    "LineItem AdType[" + ad.getAdType().getName() + "] Can't Be Used In FeedList");
        } else if (ImpressionLimiter.getInstance().isOverImpCap(ad)) {
            adapterAssembleInfo.error = AdError.OVER_IMP_CAP().appendError(ad.getImpCap().toString());
        } else if (ImpressionLimiter.getInstance().isInImpPace(ad)) {
            adapterAssembleInfo.error = AdError.IN_IMP_PACE().
                    appendError(ad.getImpPace().toString());
        } else {
            // The factory may return null or a non-feed adapter. Both cases end in
            // INVALID_REQUEST, with a message saying which one happened.
            MediationAdapter adapter = AdapterFactory.create(mContext, ad);
            if (adapter instanceof CustomFeedList) {
                // The loader's current values are passed here, so later changes on the loader are
                // not passed on by this method.
                adapterAssembleInfo.adapter = adapter;
                CustomFeedList customFeedList = (CustomFeedList) adapter;
                customFeedList.setCount(count);
                customFeedList.setNativeAdLayout(nativeAdLayout);
                customFeedList.setNativeAdLayoutPolicy(nativeAdLayoutPolicy);
                customFeedList.setMultiStyleNativeAdLayout(multiStyleNativeAdLayout);
                customFeedList.setNetworkConfigs(mNetworkConfigs);
                customFeedList.setAdConfig(mAdConfig);
            } else {
                adapterAssembleInfo.error = AdError.INVALID_REQUEST().appendError(
                        "LineItem[" + ad.getLineItemName() + "]" + (adapter != null ? " Is Not FeedList" : " Create Adapter Failed"));
            }
        }
        return adapterAssembleInfo;
    }


    /**
     * Clearing the other two fields keeps at most one layout option set; passing null still clears
     * them.
     */
    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        if (this.nativeAdLayoutPolicy != null) {
            this.nativeAdLayoutPolicy = null;
            LogUtil.e(TAG, "NativeAdLayout Will Override NativeAdLayoutPolicy");
        }
        if (this.multiStyleNativeAdLayout != null) {
            this.multiStyleNativeAdLayout = null;
            LogUtil.e(TAG, "NativeAdLayout Will Override MultiStyleNativeAdLayout");
        }
        this.nativeAdLayout = nativeAdLayout;
    }

    public void setNativeAdLayoutPolicy(INativeAdLayoutPolicy nativeAdLayoutPolicy) {
        if (this.nativeAdLayout != null) {
            this.nativeAdLayout = null;
            LogUtil.e(TAG, "NativeAdLayoutPolicy Will Override NativeAdLayout");
        }
        if (this.multiStyleNativeAdLayout != null) {
            this.multiStyleNativeAdLayout = null;
            LogUtil.e(TAG, "NativeAdLayoutPolicy Will Override MultiStyleNativeAdLayout");
        }
        this.nativeAdLayoutPolicy = nativeAdLayoutPolicy;
    }

    public void setMultiStyleNativeAdLayout(MultiStyleNativeAdLayout multiStyleNativeAdLayout) {
        if (this.nativeAdLayout != null) {
            this.nativeAdLayout = null;
            LogUtil.e(TAG, "MultiStyleNativeAdLayout Will Override NativeAdLayout");
        }
        if (this.nativeAdLayoutPolicy != null) {
            this.nativeAdLayoutPolicy = null;
            LogUtil.e(TAG, "MultiStyleNativeAdLayout Will Override NativeAdLayoutPolicy");
        }
        this.multiStyleNativeAdLayout = multiStyleNativeAdLayout;
    }

    public List<Feed> getFeedList() {
        FeedListAdapter adapter = (FeedListAdapter) getReadyAdapter();
        // Returns null when the base loader has no ready adapter.
        return adapter != null ? adapter.innerGetFeedList() : null;
    }
}
