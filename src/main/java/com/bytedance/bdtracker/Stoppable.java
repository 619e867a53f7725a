/*
 * Interface declaring two no-argument void callbacks, onPrepare and onStop.
 */
package com.bytedance.bdtracker;

public interface Stoppable {
    public void onPrepare();
    
    public void onStop();
}
