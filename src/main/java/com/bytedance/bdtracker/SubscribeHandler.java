/*
 * Generic callback handed an RxJava ObservableEmitter to push items into; it may throw any
 * Exception.
 */
package com.bytedance.bdtracker;

import io.reactivex.ObservableEmitter;

public interface SubscribeHandler<T> {

    void subscribe(ObservableEmitter<T> emitter) throws Exception;
}
