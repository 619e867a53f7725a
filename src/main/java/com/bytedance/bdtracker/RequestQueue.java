/*
 * Request pipeline. add stamps a request, tracks it in currentRequests, and routes it to the cache
 * queue when it should be cached or to the network queue otherwise. start launches one cache
 * dispatcher and a fixed number of network dispatchers that consume those queues; the cache
 * dispatcher also gets the network queue. finish removes a request from tracking, notifies
 * finished listeners, then notifies event listeners with event 5. add notifies them with event 0.
 */
package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.adnet.core.Request;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    /**
     * Supplies increasing sequence numbers starting at 1, so a request added earlier carries a
     * smaller number.
     */
    public final AtomicInteger sequenceGenerator;
    public final Set<Request<?>> currentRequests;
    public final PriorityBlockingQueue<Request<?>> cacheQueue;
    public final PriorityBlockingQueue<Request<?>> networkQueue;
    public final RequestCache cache;
    public final RequestNetwork delivery;
    public final NetworkDispatcher[] networkDispatchers;
    public CacheDispatcher cacheDispatcher;
    public final List<RequestFinishedListener> finishedListeners;
    public final List<RequestEventListener> requestListeners;
    public final ResponseDelivery responseDelivery;

    /**
     * threadPoolSize sets the number of network dispatchers. Zero leaves only the cache
     * dispatcher, and a negative value makes the array allocation throw.
     */
    public RequestQueue(final RequestCache cache, final RequestNetwork network, final int threadPoolSize, final ResponseDelivery responseDelivery) {
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet<Request<?>>();
        this.cacheQueue = new PriorityBlockingQueue<Request<?>>();
        this.networkQueue = new PriorityBlockingQueue<Request<?>>();
        this.finishedListeners = new ArrayList<RequestFinishedListener>();
        this.requestListeners = new ArrayList<RequestEventListener>();
        this.cache = cache;
        this.delivery = network;
        this.networkDispatchers = new NetworkDispatcher[threadPoolSize];
        this.responseDelivery = responseDelivery;
    }

    public RequestQueue(final RequestCache cache, final RequestNetwork network, final int threadPoolSize) {
        // The default delivery posts through a Handler on the main looper.
        this(cache, network, threadPoolSize, new HandlerDelivery(new Handler(Looper.getMainLooper())));
    }

    public RequestQueue(final RequestCache cache, final RequestNetwork network) {
        // Defaults to 4 network dispatchers.
        this(cache, network, 4);
    }

    public void start() {
        // Asks any earlier dispatchers to quit before replacing them, so start can be called more
        // than once.
        this.stop();
        (this.cacheDispatcher = new CacheDispatcher(this.cacheQueue, this.networkQueue, this.cache, this.responseDelivery)).start();
        for (int i = 0; i < this.networkDispatchers.length; ++i) {
            final NetworkDispatcher dispatcher = new NetworkDispatcher(this.networkQueue, this.delivery, this.cache, this.responseDelivery);
            this.networkDispatchers[i] = dispatcher;
            dispatcher.start();
        }
    }

    public void stop() {
        if (this.cacheDispatcher != null) {
            this.cacheDispatcher.quit();
        }
        for (final NetworkDispatcher dispatcher : this.networkDispatchers) {
            if (dispatcher != null) {
                dispatcher.quit();
            }
        }
    }

    public int getSequenceNumber() {
        return this.sequenceGenerator.incrementAndGet();
    }

    public <T> void finish(final Request<T> request) {
        synchronized (this.currentRequests) {
            this.currentRequests.remove(request);
        }
        // Listeners are called while the list's lock is held.
        synchronized (this.finishedListeners) {
            for (final RequestFinishedListener requestFinishedListener : this.finishedListeners) {
                requestFinishedListener.onFinished(request);
            }
        }
        this.notifyListeners(request, 5);
    }

    public <T> Request<T> add(final Request<T> request) {
        // The request is tracked and numbered before it enters either queue, so a dispatcher never
        // takes an unnumbered request.
        request.setStartTime();
        request.setRequestQueue(this);
        synchronized (this.currentRequests) {
            this.currentRequests.add(request);
        }
        request.setSequence(this.getSequenceNumber());
        request.addMarker("add-to-queue");
        this.notifyListeners(request, 0);
        if (!request.shouldCache()) {
            this.networkQueue.add(request);
            return request;
        }
        this.cacheQueue.add(request);
        return request;
    }

    /**
     * Event codes used in this class are 0 on add and 5 on finish.
     */
    public void notifyListeners(final Request<?> request, final int event) {
        synchronized (this.requestListeners) {
            for (final RequestEventListener requestEventListener : this.requestListeners) {
                requestEventListener.onEvent(request, event);
            }
        }
    }

    @Deprecated
    public interface RequestFinishedListener<T> {
        void onFinished(final Request<T> p0);
    }

    public interface RequestEventListener {
        void onEvent(final Request<?> p0, final int p1);
    }
}
