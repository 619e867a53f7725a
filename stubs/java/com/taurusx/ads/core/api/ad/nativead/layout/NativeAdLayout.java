// Stand-in for the closed TaurusX ad SDK: the layout a native ad is shown in (not the real SDK).
package com.taurusx.ads.core.api.ad.nativead.layout;

public class NativeAdLayout {
}
