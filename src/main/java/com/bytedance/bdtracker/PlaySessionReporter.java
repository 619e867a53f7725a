/*
 * Timed task that, on each run, emits a "play_session" AppLog event from the current play session
 * and uploads pending events from the event store as one pack. It runs without needing network,
 * retries 60000 ms after a failure, and schedules the next run 60000 ms after the last upload
 * attempt.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.applog.AppLog;

import org.json.JSONObject;

public class PlaySessionReporter extends TimedTask {
    public static final long[] retryIntervals = {60000L};
    public final PackUploader uploader;
    public final EventStore dataSource;
    public long lastSendTime;

    public PlaySessionReporter(final Context context, final EventStore dataSource, final PackUploader uploader) {
        super(context);
        this.uploader = uploader;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean requiresNetwork() {
        return false;
    }

    @Override
    public final long[] getRetryIntervals() {
        return retryIntervals;
    }

    @Override
    public long getNextRunTime() {
        // lastSendTime starts at 0, so the first run is due at once. Only an attempted upload
        // moves it, so while nothing is pending the task stays due.
        return lastSendTime + 0xea60L;
    }

    @Override
    public boolean doWork() {
        final long currentTimeMillis = System.currentTimeMillis();
        boolean sent = false;

        final PlaySession session = TrackerCore.getPlaySession();
        if (session != null) {
            // 0xc350 is 50000 ms, passed together with the current time to the session's bundle
            // builder.
            Bundle bundle = session.buildEventBundle(currentTimeMillis, 0xc350L);
            if (bundle != null) {
                AppLog.onEventV3("play_session", bundle);
                AppLog.flush();
            }
        }

        int collecteds = dataSource.getPendingCount();
        if (collecteds != 0) {
            JSONObject pack = dataSource.buildPack();
            if (pack != null) {
                sent = uploader.upload(pack);
                lastSendTime = System.currentTimeMillis();
            } else {
                IssueReporter.report(null);
            }
        }

        // Only the upload result counts. A run that sends just the session event, or finds nothing
        // pending, returns false and falls to the retry interval.
        return sent;
    }

    @Override
    public final String getTaskName() {
        return "p";
    }
}
