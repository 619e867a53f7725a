// Stand-in for the closed ByteDance adnet SDK (its Volley-style request): the members the app's copy of
// its RequestQueue calls (not the real SDK).
package com.bytedance.sdk.adnet.core;

import com.bytedance.bdtracker.RequestQueue;
import com.bytedance.sdk.adnet.err.VAdError;

import java.util.ArrayList;
import java.util.List;

public abstract class Request<T> implements Comparable<Request<T>> {
    public long startTime;
    public RequestQueue requestQueue;
    public int sequence;
    public boolean canceled;
    public final List<String> markers = new ArrayList<>();

    public void setStartTime() {
        startTime = System.currentTimeMillis();
    }

    public void setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void addMarker(String marker) {
        markers.add(marker);
    }

    public boolean shouldCache() {
        return true;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Called on the delivery thread with the network's answer. */
    public abstract void deliverResponse(Object response);

    /** Called on the delivery thread when the request failed. */
    public abstract void deliverError(VAdError error);

    /** Ends the request in its queue. */
    public void finish() {
        if (requestQueue != null) {
            requestQueue.finish(this);
        }
    }

    @Override
    public int compareTo(Request<T> other) {
        return sequence - other.sequence;
    }
}
