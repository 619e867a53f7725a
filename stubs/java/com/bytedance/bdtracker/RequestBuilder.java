// Stand-in for the closed obtador ad SDK: the body of an interstitial bid request, made with the same
// builders as the native one (w20, e30, a30) (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder {

    public static String build(Context context, String requestId, String placementId, float visibilityRatio,
                               int adType, Object extra) throws JSONException {
        w20.a_2 requestBuilder = new w20.a_2();
        requestBuilder.a = requestId;
        requestBuilder.a(a30.a(context, placementId));
        e30.a_2 impBuilder = new e30.a_2();
        impBuilder.a = placementId;
        impBuilder.a(new JSONObject().put("adType", adType).put("visibilityRatio", visibilityRatio));
        requestBuilder.a(impBuilder);
        requestBuilder.a(a30.b());
        requestBuilder.a(a30.a(context));
        requestBuilder.a(a30.a());
        return requestBuilder.a().a().toString();
    }
}
