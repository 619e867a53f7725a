// Stand-in for the closed obtador ad SDK: the server's answer to a native bid request,
// {"id": ..., "ads": [...]}, and its bid response "b" (not the real SDK).
package com.bytedance.bdtracker;

import com.obtador.ads.protocol.response.bid.AdMaterial;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class j30 {
    public String id;
    public final b bidResponse = new b();

    public static j30 a(JSONObject json) {
        j30 response = new j30();
        response.id = json.optString("id", null);
        JSONArray ads = json.optJSONArray("ads");
        for (int i = 0; ads != null && i < ads.length(); i++) {
            response.bidResponse.ads.add(AdMaterial.parse(ads.optJSONObject(i)));
        }
        return response;
    }

    public b a() {
        return bidResponse;
    }

    public static class b {
        public final ArrayList<AdMaterial> ads = new ArrayList<>();

        /** The first ad, or null when there is none. */
        public AdMaterial a() {
            return ads.isEmpty() ? null : ads.get(0);
        }
    }
}
