/*
 * Base for periodic tasks driven from outside. getNextDelay runs doWork when the task is due and
 * returns how many ms to wait before it is called again. Subclasses supply the due time, retry
 * intervals, name, and whether network is needed. stop only sets a flag for the caller to check.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import org.json.JSONException;

public abstract class TimedTask {
    public final Context context;
    public boolean stopped;
    public int retryIndex = 0;

    public TimedTask(final Context context) {
        this.context = context;
    }

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    // Runs the task when it is due and returns the delay in ms until the next run.
    public final long getNextDelay() {
        boolean canRun = !requiresNetwork() || NetworkUtils.isNetworkAvailable(context);
        // 60000 ms is returned when the task needs network and none is available.
        long nextDelay = 0xea60L;
        if (canRun) {
            long nextRunTime = getNextRunTime();
            long currentTimeMillis = System.currentTimeMillis();
            // A task due within the next second runs now; for example, a task due in 800 ms runs
            // immediately.
            if (nextRunTime <= currentTimeMillis + 1000L) {
                boolean work;
                try {
                    work = doWork();
                } catch (Exception e) {
                    TrackerLogger.logError(e);
                    work = false;
                }

                if (work) {
                    retryIndex = 0;
                    // This can be zero or negative if the next run time has already passed.
                    nextDelay = getNextRunTime() - System.currentTimeMillis();
                } else {
                    long[] retryIntervals = getRetryIntervals();
                    // Failures step through the retry list in a cycle. With intervals {1000,
                    // 5000}, three failures wait 1000, 5000, then 1000; a success resets to the
                    // first interval.
                    nextDelay = retryIntervals[retryIndex++ % retryIntervals.length];
                }

                TrackerLogger.logDebug(getTaskName() + " worked:" + work + " " + nextDelay, null);
            } else {
                nextDelay = nextRunTime - currentTimeMillis;
            }
        }

        return nextDelay;
    }

    public abstract long getNextRunTime();

    public abstract String getTaskName();

    public abstract boolean requiresNetwork();

    public abstract long[] getRetryIntervals();

    public abstract boolean doWork() throws JSONException;
}
