// Stand-in for the closed obtador ad SDK: the banner part of an interstitial ad: an image URL (primary) or
// an HTML page (secondary) (not the real SDK).
package com.obtador.ads.commons.model;

public class AdSize {
    public String primaryContent;
    public String secondaryContent;
}
