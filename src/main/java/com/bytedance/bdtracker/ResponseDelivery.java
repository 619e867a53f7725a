/*
 * Callback contract for handing a request's outcome to its consumer: a response, a response
 * followed by a runnable, or a VAdError.
 */
package com.bytedance.bdtracker;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.VAdError;

public interface ResponseDelivery {
    void postResponse(Request<?> request, NetResponse<?> response);
    void postResponseWithRunnable(Request<?> request, NetResponse<?> response, Runnable runnable);
    void postError(Request<?> request, VAdError error);
}
