// Stand-in for the closed obtador ad SDK: the size of an ad, in dp (not the real SDK).
package com.obtador.ads.protocol.response;

import org.json.JSONObject;

public class AdSize {
    public int width;
    public int height;

    public static AdSize parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdSize size = new AdSize();
        size.width = json.optInt("width");
        size.height = json.optInt("height");
        return size;
    }
}
