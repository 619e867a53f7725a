package com.bytedance.bdtracker;

import com.obtador.ads.commons.model.ad.AdMaterial;

import java.util.ArrayList;

public final class AdBidResponse {
    public String requestId;
    public ArrayList<AdMaterial> ads = new ArrayList<>();

    /**
     * The first ad, or null when ads is empty.
     */
    public final AdMaterial getFirstAd() {
        return ads.isEmpty() ? null : ads.get(0);
    }
}
