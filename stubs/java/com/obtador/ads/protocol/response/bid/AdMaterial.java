// Stand-in for the closed obtador ad SDK: one ad of a bid response (not the real SDK).
package com.obtador.ads.protocol.response.bid;

import com.obtador.ads.protocol.response.AdSize;
import com.obtador.ads.protocol.response.NativeMaterial;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class AdMaterial {
    public String placementId;
    public String mediaId;
    public NativeMaterial nativeMaterial;
    public AdSize adSize;
    public String callToAction;
    public App app;
    public String iconUrl;
    public String deepLink;
    public String landingUrl;
    public ArrayList<String> clickUrls = new ArrayList<>();
    public ArrayList<String> impressionUrls = new ArrayList<>();
    public int actionType;

    public static AdMaterial parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdMaterial material = new AdMaterial();
        material.nativeMaterial = NativeMaterial.parse(json.optJSONObject("nativeMaterial"));
        material.adSize = AdSize.parse(json.optJSONObject("adSize"));
        material.callToAction = json.optString("callToAction", null);
        JSONObject app = json.optJSONObject("app");
        if (app != null) {
            material.app = new App();
            material.app.packageName = app.optString("packageName", null);
            material.app.downloadUrl = app.optString("downloadUrl", null);
        }
        material.iconUrl = json.optString("iconUrl", null);
        material.deepLink = json.optString("deepLink", null);
        material.landingUrl = json.optString("landingUrl", null);
        addAll(material.clickUrls, json.optJSONArray("clickUrls"));
        addAll(material.impressionUrls, json.optJSONArray("impressionUrls"));
        material.actionType = json.optInt("actionType");
        return material;
    }

    public static void addAll(ArrayList<String> list, JSONArray array) {
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
    }

    /** The advertised app. */
    public static class App {
        public String packageName;
        public String downloadUrl;
    }
}
