// Stand-in for the cache dispatcher of the closed ByteDance adnet SDK (Volley's CacheDispatcher in its
// copy). Nothing is cached here, so every request goes on to the network queue (not the real SDK).
package com.bytedance.bdtracker;

import com.bytedance.sdk.adnet.core.Request;

import java.util.concurrent.PriorityBlockingQueue;

public class CacheDispatcher extends Thread {
    public final PriorityBlockingQueue<Request<?>> cacheQueue;
    public final PriorityBlockingQueue<Request<?>> networkQueue;
    public volatile boolean quit;

    public CacheDispatcher(PriorityBlockingQueue<Request<?>> cacheQueue, PriorityBlockingQueue<Request<?>> networkQueue,
                           RequestCache cache, ResponseDelivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
    }

    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!quit) {
            try {
                Request<?> request = cacheQueue.take();
                if (!request.isCanceled()) {
                    request.addMarker("cache-miss");
                    networkQueue.put(request);
                }
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
            }
        }
    }
}
