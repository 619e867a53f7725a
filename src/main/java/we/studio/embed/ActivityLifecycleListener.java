package we.studio.embed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by EmbedSDK.init: while an activity is in front the engagement timer runs, and coming
 * back to the app ends the observing timer started by an ad click.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    public long resumeTime;

    @Override
    public void onActivityResumed(Activity activity) {
        resumeTime = System.currentTimeMillis();
        TimerHandler timerHandler = TimerHandler.getInstance(activity.getApplicationContext());
        timerHandler.interruptBRTimer();
        timerHandler.startEMTimer();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long duration = (System.currentTimeMillis() - resumeTime) / 1000;
        TimerHandler.getInstance(activity.getApplicationContext()).interruptEMTimer(duration);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
