// Stand-in for the closed TaurusX ad SDK: the base of its ad cores (obfuscated name "a" in the SDK, written
// "a_2" by its callers): holds the adapters made for the line items and finds a ready one (not the real SDK).
package com.taurusx.ads.core.internal.adcore;

import android.content.Context;

import com.bytedance.bdtracker.Ad;
import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdapterAssembler;
import com.bytedance.bdtracker.MediationAdapter;
import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2<T> {
    protected String TAG = "AdCore";
    protected Context mContext;
    protected NetworkConfigs mNetworkConfigs;
    protected AdConfig mAdConfig;
    protected final List<T> mAdapters = new ArrayList<>();

    public a_2(Context context) {
        mContext = context;
    }

    public abstract AdapterAssembler.AssembleInfo createAdapter(Ad ad);

    /** The first adapter whose ad is ready, or null. */
    public T getReadyAdapter() {
        for (T adapter : mAdapters) {
            if (adapter instanceof MediationAdapter && ((MediationAdapter) adapter).innerIsReady()) {
                return adapter;
            }
        }
        return null;
    }
}
