// Stand-in for the response of the closed ByteDance adnet SDK (Volley's Response in its copy): the result
// or the error of one request (not the real SDK).
package com.bytedance.bdtracker;

import com.bytedance.sdk.adnet.err.VAdError;

public class NetResponse<T> {
    public final T result;
    public final VAdError error;

    public NetResponse(T result, VAdError error) {
        this.result = result;
        this.error = error;
    }

    public interface Listener<T> {
        void onResponse(NetResponse<T> response);

        void onErrorResponse(NetResponse<T> response);
    }
}
