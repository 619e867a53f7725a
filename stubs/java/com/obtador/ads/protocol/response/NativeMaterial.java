// Stand-in for the closed obtador ad SDK: the native part of an ad (not the real SDK).
package com.obtador.ads.protocol.response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class NativeMaterial {
    public String title;
    public String desc;
    /** The video's URL, or null for an image ad. */
    public String video;
    public ArrayList<AdImage> images = new ArrayList<>();

    public static NativeMaterial parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        NativeMaterial material = new NativeMaterial();
        material.title = json.optString("title", null);
        material.desc = json.optString("desc", null);
        material.video = json.optString("video", null);
        JSONArray images = json.optJSONArray("images");
        for (int i = 0; images != null && i < images.length(); i++) {
            material.images.add(AdImage.parse(images.optJSONObject(i)));
        }
        return material;
    }
}
