// Stand-in for the closed obtador ad SDK: the native part of an interstitial ad (not the real SDK).
package com.obtador.ads.commons.model;

import java.util.ArrayList;

public class NativeMaterial {
    /** The video's URL, or null. */
    public String video;
    /** Image URLs. */
    public ArrayList<String> images = new ArrayList<>();
}
