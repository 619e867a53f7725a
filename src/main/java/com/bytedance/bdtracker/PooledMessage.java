/*
 * Recyclable message node carrying a payload, a callback and a next link. obtain reuses the most
 * recently recycled instance when the shared list has one, and allocates otherwise. recycle clears
 * all three fields and returns the node to the list, which keeps at most 10000. Both methods
 * synchronize on the pool list.
 */
package com.bytedance.bdtracker;

import java.util.ArrayList;
import java.util.List;

public final class PooledMessage {
    public static final List<PooledMessage> pool;
    public PooledMessage next;
    public Object payload;
    // The EventBus Subscription, a type that is package-private in org.greenrobot.eventbus.
    public Object callback;

    public PooledMessage(final Object payload, final Object callback) {
        this.payload = payload;
        this.callback = callback;
    }

    /**
     * The argument order (callback, payload) is the reverse of the constructor's.
     */
    public static PooledMessage obtain(final Object callback, final Object payload) {
        synchronized (PooledMessage.pool) {
            final int size = PooledMessage.pool.size();
            if (size > 0) {
                final PooledMessage pooledMessage = PooledMessage.pool.remove(size - 1);
                pooledMessage.payload = payload;
                pooledMessage.callback = callback;
                pooledMessage.next = null;
                return pooledMessage;
            }
            return new PooledMessage(payload, callback);
        }
    }

    /**
     * Callers must not keep using a node after recycling it, because obtain may hand it out again.
     */
    public static void recycle(final PooledMessage pooledMessage) {
        pooledMessage.payload = null;
        pooledMessage.callback = null;
        pooledMessage.next = null;
        synchronized (PooledMessage.pool) {
            if (PooledMessage.pool.size() < 10000) {
                PooledMessage.pool.add(pooledMessage);
            }
        }
    }

    static {
        pool = new ArrayList<PooledMessage>();
    }
}
