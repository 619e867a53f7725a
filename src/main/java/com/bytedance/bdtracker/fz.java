package com.bytedance.bdtracker;

/**
 * "Earn more" click of the novice-gift success dialog, implemented by its host.
 */
public interface fz {
    void a();
}
