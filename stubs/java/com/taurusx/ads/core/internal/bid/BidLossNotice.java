// Stand-in for the closed TaurusX ad SDK: the notice sent to a header-bidding loser (not the real SDK).
package com.taurusx.ads.core.internal.bid;

public class BidLossNotice {
}
