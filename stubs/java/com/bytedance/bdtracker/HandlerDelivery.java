// Stand-in for the response delivery of the closed ByteDance adnet SDK (Volley's ExecutorDelivery in its
// copy): hands results to the request on the given handler's thread (not the real SDK).
package com.bytedance.bdtracker;

import android.os.Handler;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.VAdError;

public class HandlerDelivery implements ResponseDelivery {
    public final Handler handler;

    public HandlerDelivery(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void postResponse(Request<?> request, NetResponse<?> response) {
        postResponseWithRunnable(request, response, null);
    }

    @Override
    public void postResponseWithRunnable(final Request<?> request, final NetResponse<?> response, final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) {
                    if (response != null && response.error != null) {
                        request.deliverError(response.error);
                    } else {
                        request.deliverResponse(response != null ? response.result : null);
                    }
                }
                request.finish();
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    @Override
    public void postError(final Request<?> request, final VAdError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) {
                    request.deliverError(error);
                }
                request.finish();
            }
        });
    }
}
