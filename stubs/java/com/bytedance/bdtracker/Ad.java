// Stand-in for the closed TaurusX ad SDK: a mediation line item and its limits (not the real SDK).
package com.bytedance.bdtracker;

import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.model.ILineItem;

public class Ad implements ILineItem {
    public String name;
    public String lineItemName;
    public AdType adType;
    public int requestTimeOut;
    public int loadInterval;
    public int noFillInterval;
    public boolean headerBidding;
    public Limit impCap = new Limit(0, 0);
    public Limit impPace = new Limit(0, 0);

    @Override
    public String getName() {
        return name;
    }

    public String getLineItemName() {
        return lineItemName;
    }

    public AdType getAdType() {
        return adType;
    }

    public int getRequestTimeOut() {
        return requestTimeOut;
    }

    public int getLoadInterval() {
        return loadInterval;
    }

    public int getNoFillInterval() {
        return noFillInterval;
    }

    public boolean isHeaderBidding() {
        return headerBidding;
    }

    public Limit getImpCap() {
        return impCap;
    }

    public Limit getImpPace() {
        return impPace;
    }

    /** At most count impressions per period (ms); a count of 0 means no limit. */
    public static class Limit {
        public final int count;
        public final long period;

        public Limit(int count, long period) {
            this.count = count;
            this.period = period;
        }

        @Override
        public String toString() {
            return count + " per " + period + "ms";
        }
    }
}
