// Stand-in for the closed obtador ad SDK: an interstitial ad and the request it answers (not the real SDK).
package com.obtador.ads.commons.model.ad;

import com.obtador.ads.commons.model.AdSize;
import com.obtador.ads.commons.model.NativeMaterial;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdMaterial {
    public String requestId;
    public String placementId;
    public String responseId;
    public long requestTime;
    public long showTime;
    public AdSize banner;
    public NativeMaterial nativeAd;

    public static AdMaterial of(String requestId, String placementId) {
        AdMaterial material = new AdMaterial();
        material.requestId = requestId;
        material.placementId = placementId;
        return material;
    }

    public static AdMaterial parse(JSONObject json) {
        AdMaterial material = new AdMaterial();
        JSONObject banner = json.optJSONObject("banner");
        if (banner != null) {
            material.banner = new AdSize();
            material.banner.primaryContent = banner.optString("primaryContent", null);
            material.banner.secondaryContent = banner.optString("secondaryContent", null);
        }
        JSONObject nativeAd = json.optJSONObject("nativeAd");
        if (nativeAd != null) {
            material.nativeAd = new NativeMaterial();
            material.nativeAd.video = nativeAd.optString("video", null);
            JSONArray images = nativeAd.optJSONArray("images");
            for (int i = 0; images != null && i < images.length(); i++) {
                material.nativeAd.images.add(images.optString(i));
            }
        }
        return material;
    }
}
