// Stand-in for the network dispatcher of the closed ByteDance adnet SDK (Volley's NetworkDispatcher in its
// copy) (not the real SDK).
package com.bytedance.bdtracker;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.VAdError;

import java.util.concurrent.PriorityBlockingQueue;

public class NetworkDispatcher extends Thread {
    public final PriorityBlockingQueue<Request<?>> queue;
    public final RequestNetwork network;
    public final ResponseDelivery delivery;
    public volatile boolean quit;

    public NetworkDispatcher(PriorityBlockingQueue<Request<?>> queue, RequestNetwork network, RequestCache cache,
                             ResponseDelivery delivery) {
        this.queue = queue;
        this.network = network;
        this.delivery = delivery;
    }

    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!quit) {
            Request<?> request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            if (request.isCanceled()) {
                request.finish();
                continue;
            }
            try {
                delivery.postResponse(request, network.performRequest(request));
            } catch (VAdError error) {
                delivery.postError(request, error);
            }
        }
    }
}
