// Stand-in for the pack uploader of the closed ByteDance AppLog SDK (not the real SDK).
package com.bytedance.bdtracker;

import org.json.JSONObject;

public interface PackUploader {
    boolean upload(JSONObject pack);
}
