/*
 * Contract for a mediation adapter. It covers capability checks, a normal load path and a
 * header-bidding path, and readiness queries. It also covers win and loss notices for bids,
 * listeners for both flows, and access to the line item, status tracker and mediation version.
 * Adapters are Comparable, so a collection of them can be sorted by whatever ordering a subclass
 * defines.
 */
package com.bytedance.bdtracker;

import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.internal.bid.BidLossNotice;
import com.taurusx.ads.core.internal.bid.BidWinNotice;

public abstract class MediationAdapter implements Comparable<MediationAdapter> {
    public abstract boolean innerCanLoad();

    public abstract boolean innerCanHeaderBidding();

    public abstract boolean innerLoadAd();

    public abstract boolean innerHeaderBidding();

    public abstract boolean innerIsReady();

    public abstract boolean innerIsHeaderBiddingReady();

    public abstract void innerDestroy();

    public abstract String getLineItemRequestId();

    public abstract void updateLineItem(ILineItem lineItem);

    public abstract void setAdListener(AdListener adListener);

    public abstract void setHeaderBiddingListener(HeaderBiddingListener headerBiddingListener);

    public abstract void innerNotifyHeaderBiddingWin(BidWinNotice bidWinNotice);

    public abstract void innerNotifyHeaderBiddingLoss(BidLossNotice bidLossNotice);

    public abstract AdapterStatusTracker getStatus();

    public abstract ILineItem getLineItem();

    public abstract String getMediationVersion();
}
