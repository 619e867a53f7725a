// Stand-in for the play session of the closed ByteDance AppLog SDK (not the real SDK).
package com.bytedance.bdtracker;

import android.os.Bundle;

public class PlaySession {
    public final long startTime;

    public PlaySession(long startTime) {
        this.startTime = startTime;
    }

    /** The session's duration up to now, or null while it is shorter than minDuration. */
    public Bundle buildEventBundle(long now, long minDuration) {
        long duration = now - startTime;
        if (duration < minDuration) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("duration", duration / 1000);
        return bundle;
    }
}
