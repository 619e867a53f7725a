package com.bytedance.bdtracker;

/**
 * Receives an emitter to push values and may throw any exception.
 */
public interface SubscribeHandler<T> {

    void subscribe(ValueEmitter<T> emitter) throws Exception;
}
