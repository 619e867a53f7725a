// Stand-in for the closed TaurusX ad SDK: a set of native ad layouts (not the real SDK).
package com.taurusx.ads.core.api.ad.nativead.layout;

public class MultiStyleNativeAdLayout {
}
