// Stand-in for the closed TaurusX ad SDK: picks a native ad layout per ad (not the real SDK).
package com.taurusx.ads.core.api.ad.nativead.layout;

public interface INativeAdLayoutPolicy {
}
