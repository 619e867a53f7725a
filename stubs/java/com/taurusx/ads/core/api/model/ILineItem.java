// Stand-in for the closed TaurusX ad SDK: a mediation line item (not the real SDK).
package com.taurusx.ads.core.api.model;

public interface ILineItem {
    String getName();
}
