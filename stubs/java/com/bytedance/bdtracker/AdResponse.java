// Stand-in for the closed obtador ad SDK: the server's answer to an interstitial bid request:
// {"id": ..., "requestId": ..., "ads": [...]} (not the real SDK).
package com.bytedance.bdtracker;

import com.obtador.ads.commons.model.ad.AdMaterial;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdResponse {
    public String id;
    public AdBidResponse bidResponse = new AdBidResponse();

    public static AdResponse parse(JSONObject json) {
        AdResponse response = new AdResponse();
        response.id = json.optString("id", null);
        response.bidResponse.requestId = json.optString("requestId", null);
        JSONArray ads = json.optJSONArray("ads");
        for (int i = 0; ads != null && i < ads.length(); i++) {
            response.bidResponse.ads.add(AdMaterial.parse(ads.optJSONObject(i)));
        }
        return response;
    }

    public AdBidResponse getBidResponse() {
        return bidResponse;
    }
}
