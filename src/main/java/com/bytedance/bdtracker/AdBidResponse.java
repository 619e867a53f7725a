package com.bytedance.bdtracker;

import com.obtador.ads.commons.model.ad.AdMaterial;

import java.util.ArrayList;

public final class AdBidResponse {
    public String requestId;
    public ArrayList<AdMaterial> ads = new ArrayList<>();

    /**
     * ads starts empty, and get(0) throws IndexOutOfBoundsException when it is.
     */
    public final AdMaterial getFirstAd() {
        return ads.get(0);
    }
}
