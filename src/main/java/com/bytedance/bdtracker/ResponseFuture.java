package com.bytedance.bdtracker;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bytedance.sdk.adnet.core.Request;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ResponseFuture<T> implements NetResponse.Listener<T>, Future {

    /**
     * The Request associated with this future, for cancelling purposes
     */
    public Request<?> request;
    /**
     * Whether or not the future is finished. A future is finished if it has a result or exception
     */
    public boolean done = false;

    /**
     * The result of the request being resolved by the future
     */
    public NetResponse<T> result;

    public ResponseFuture() {
    }

    /**
     * Creates a future for a request
     *
     * @param <E> The result type of the request
     * @return The new RequestFuture
     */
    public static <E> ResponseFuture<E> create() {
        return new ResponseFuture<>();
    }

    /**
     * Receives the result from the request and wakes up any threads waiting on the future.
     */
    @Override
    public synchronized void onResponse(NetResponse<T> response) {
        done = true;
        this.result = response;
        notifyAll();
    }

    /**
     * Receives the exception from the request and wakes up any threads waiting on the future.
     */
    @Override
    public synchronized void onErrorResponse(NetResponse<T> request) {
        done = true;
        this.result = request;
        notifyAll();
    }

    /**
     * Blocks until the result is received.
     */
    public NetResponse<T> awaitResult() throws InterruptedException {
        try {
            return waitForResult(null);
        } catch (TimeoutException e) {
            throw new AssertionError(e); // Should never happen.
        }
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (request == null) {
            return false;
        }

        if (!isDone()) {
            request.cancel();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return awaitResult();
    }

    @Override public boolean isCancelled() {
        if (request == null) {
            return false;
        }

        return request.isCanceled();
    }

    @Override
    public synchronized boolean isDone() {
        return done || isCancelled();
    }

    public NetResponse<T> awaitResultWithTimeout(long duration, @NonNull TimeUnit unit)
            throws InterruptedException, TimeoutException {
        return waitForResult(TimeUnit.MILLISECONDS.convert(duration, unit));
    }

    @Override
    public Object get(long duration, @NonNull TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return awaitResultWithTimeout(duration, unit);
    }

    /**
     * 该方法为了实现get语义，用于从请求中获取结果。如果未完成，可以传入超时时间
     *
     * @param msTimeout 请求阻塞的时间
     * @return 返回请求结果
     * @throws InterruptedException
     * @throws TimeoutException
     */
    public final synchronized NetResponse<T> waitForResult(Long msTimeout) throws InterruptedException, TimeoutException {
        if (done) {
            return result;
        }

        if (msTimeout == null) {
            // Wait forever.
            while (!isDone()) {
                wait(0);
            }
        } else if (msTimeout > 0) {
            // Wait for expiry.
            long now = SystemClock.uptimeMillis();
            long deadline = now + msTimeout;
            while (!isDone() && now < deadline) {
                wait(deadline - now);
                now = SystemClock.uptimeMillis();
            }
        }

        if (!done) {
            throw new TimeoutException();
        }

        return result;
    }
}
