// Stand-in for the closed obtador ad SDK: an image of a native ad (not the real SDK).
package com.obtador.ads.protocol.response;

import org.json.JSONObject;

public class AdImage {
    public String url;
    public int width;
    public int height;

    public static AdImage parse(JSONObject json) {
        AdImage image = new AdImage();
        image.url = json.optString("url", null);
        image.width = json.optInt("width");
        image.height = json.optInt("height");
        return image;
    }
}
