// Stand-in for the core of the closed ByteDance AppLog SDK: holds the running play session (not the real SDK).
package com.bytedance.bdtracker;

public class TrackerCore {
    public static PlaySession playSession;

    public static PlaySession getPlaySession() {
        return playSession;
    }
}
