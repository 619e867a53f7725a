// Stand-in for a header loader base of the closed ByteDance AppLog SDK (not the real SDK).
package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HeaderFiller {
    public final boolean required;
    public final boolean needsPermission;
    public final boolean retries;

    public HeaderFiller(boolean required, boolean needsPermission, boolean retries) {
        this.required = required;
        this.needsPermission = needsPermission;
        this.retries = retries;
    }

    public abstract boolean fill(JSONObject header) throws JSONException;
}
