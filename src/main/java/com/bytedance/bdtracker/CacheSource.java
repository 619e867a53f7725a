/*
 * Abstracts a seekable byte source for the proxy video cache, with every operation able to throw
 * ProxyCacheException.
 */
package com.bytedance.bdtracker;

import com.danikula.videocache.ProxyCacheException;

public interface CacheSource {
    void seek(long offset) throws ProxyCacheException;

    int read(byte[] buffer) throws ProxyCacheException;

    long length() throws ProxyCacheException;

    void close() throws ProxyCacheException;
}
