// Stand-in for the closed TaurusX ad SDK: one ad of a feed list (not the real SDK).
package com.taurusx.ads.core.api.ad.feedlist;

public class Feed {
}
