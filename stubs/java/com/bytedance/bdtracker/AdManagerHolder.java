// Stand-in for the ad callback holder of the closed cmgame SDK (not the real SDK).
package com.bytedance.bdtracker;

public class AdManagerHolder {
    public static LoadCallback callback;

    public static LoadCallback getCallback() {
        return callback;
    }

    public interface LoadCallback {
        void onLoadStart();
    }
}
