/*
 * Runs three timers on the main looper that turn elapsed time into EventTracker reports: a
 * repeating engagement timer, a bounce-rate timer and an early-click timer. Each start method
 * posts a delayed Runnable that sends a message to handleMessage, which reports the configured
 * interval as the duration. Each interrupt method cancels its pending Runnable and reports a
 * measured duration instead. Start times and extra ad fields are kept in PreferenceStore between
 * start and interrupt, and all timers post through the static mHandler.
 */
package we.studio.embed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.bdtracker.DebugLogger;
import com.bytedance.bdtracker.EventTracker;
import com.bytedance.bdtracker.PreferenceStore;
import com.bytedance.bdtracker.ReportConfig;
import com.bytedance.bdtracker.StringDecoder;

import java.lang.ref.SoftReference;
import java.util.Map;

public class TimerHandler extends Handler {

    /**
     * Message codes sent by the three Runnables and dispatched in handleMessage, one per timer.
     */
    public static final int REPORT_ENGAGEMENT = 1;
    public static final int REPORT_AD_SHOW_DURATION = 2;
    public static final int REPORT_EARLY_CLICK_DURATION = 3;

    /**
     * Runnables and start methods post through this static field rather than through the object
     * they belong to, so it must be set, normally by getInstance, before they run.
     */
    public static TimerHandler mHandler ;

    /**
     * A soft reference lets the context be reclaimed; handleMessage then skips its report.
     */
    public SoftReference<Context> mContext;

    public static void createInstance(Context context) {
        synchronized (TimerHandler.class){
            if (null == mHandler){
                mHandler = new TimerHandler(context);
            }
        }
    }

    /**
     * Only the first context passed is kept; later calls return the existing handler and ignore
     * their argument.
     */
    public static TimerHandler getInstance(Context context){
        synchronized (TimerHandler.class){
            if (null == mHandler){
                createInstance(context);
            }
        }
        return mHandler;
    }

    public TimerHandler(Context context){
        // Bound to the main looper, so handleMessage and every posted task run on the UI thread
        // whichever thread starts a timer.
        super(Looper.getMainLooper());
        mContext = new SoftReference<>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        Context context = mContext.get();
        switch (msg.what) {
            case REPORT_ENGAGEMENT:
                if (null != context){
                    // The message fires once per full interval, so the configured interval itself
                    // is reported, e.g. 60 is sent as "60".
                    long duration = ReportConfig.getEngagementInterval();
                    // Reported without interruptEMTimer, which would cancel the reposted task.
                    EventTracker.getInstance().reportEngagement(context, String.valueOf(duration));
                }
                break;
            case REPORT_AD_SHOW_DURATION:
                if (null != context){
                    // The bounce-rate task fired without an interrupt, so the full upload interval
                    // is reported as the duration.
                    long duration = ReportConfig.getUploadInterval();
                    EventTracker.sendTimedEvent(context,duration);
                }
                break;
            case REPORT_EARLY_CLICK_DURATION:
                if (null != context){
                    // The early-click task fired without a click, so the full send interval is
                    // reported as the duration.
                    long duration = ReportConfig.getSendInterval();
                    EventTracker.sendDelayedEvent(context,duration);
                }
                break;
        }
        super.handleMessage(msg);
    }

    public Runnable engagementTask = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(REPORT_ENGAGEMENT);
            // Re-posts itself, so after startEMTimer the report repeats every interval, e.g. every
            // 30000 ms for 30 seconds, until interruptEMTimer removes it.
            mHandler.postDelayed(this,ReportConfig.getEngagementInterval() * 1000L);
        }
    };

    /**
     * Calling this twice queues two copies; removeCallbacks in interruptEMTimer removes both.
     */
    public void startEMTimer(){
        mHandler.postDelayed(engagementTask,ReportConfig.getEngagementInterval() * 1000L);
    }

    public void interruptEMTimer(long duration){
        // Only durations of 2 seconds or more are reported; 0 or 1 is dropped, but the timer is
        // still cancelled below.
        if (duration > 1){
            EventTracker.getInstance().reportEngagement(mContext.get(), String.valueOf(duration));
        }
        if (null != mHandler){
            mHandler.removeCallbacks(engagementTask);
        }
    }

    //---------------------------------------------------------------//

    //观察计时
    public Runnable bounceRateTask = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(REPORT_AD_SHOW_DURATION);
        }
    };

    public void startBRTimer(Map<String,String> extra){
        //初始化观察计时
        DebugLogger.info(StringDecoder.decode(""));
        long startTime = System.currentTimeMillis();
        // Fires once after the upload interval in seconds unless interruptBRTimer removes it
        // first.
        mHandler.postDelayed(bounceRateTask,ReportConfig.getUploadInterval() * 1000L);
        PreferenceStore.putString(StringDecoder.decode(""),String.valueOf(startTime));
        // Each extra field is stored under the decoded text followed by its key, so a later start
        // overwrites values under the same keys.
        for (String key : extra.keySet()) {
            PreferenceStore.putString(StringDecoder.decode("")+key,extra.get(key));
        }
    }

    public void interruptBRTimer(){
        // Returns early when the store has no entry under this key, leaving any pending task in
        // place.
        if (!PreferenceStore.contains(StringDecoder.decode(""))){
            return;
        }

        //取消观察计时
        if (null != mHandler){
            mHandler.removeCallbacks(bounceRateTask);
        }

        long startTime;
        try {
            // A non-numeric stored value ends the method after the task is already cancelled, so
            // no event is sent.
            startTime = Long.parseLong(PreferenceStore.get(StringDecoder.decode(""), StringDecoder.decode("")));
        } catch (NumberFormatException e) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Integer division truncates to whole seconds: a start of 10000 ms and a current time of
        // 13500 ms give 3.
        long duration = (currentTime - startTime) / 1000;
        EventTracker.sendTimedEvent(mContext.get(),duration);
    }

    //---------------------------------------------------------------//
    //点击计时
    public Runnable earlyClickTask = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(REPORT_EARLY_CLICK_DURATION);
        }
    };

    public void startECTimer(Map<String,String> extra){
        //初始化点击计时
        DebugLogger.info(StringDecoder.decode(""));
        long startTime = System.currentTimeMillis();
        // Fires once after the send interval in seconds; a click before then cancels it through
        // interruptECTimer.
        mHandler.postDelayed(earlyClickTask,ReportConfig.getSendInterval() * 1000L);
        PreferenceStore.putString(StringDecoder.decode(""),String.valueOf(startTime));
        for (String key : extra.keySet()) {
            PreferenceStore.putString(StringDecoder.decode("")+key,extra.get(key));
        }

    }

    public void interruptECTimer(){
        // Same early return as interruptBRTimer, leaving a pending early-click task untouched.
        if (!PreferenceStore.contains(StringDecoder.decode(""))){
            return;
        }

        //取消点击计时
        if (null != mHandler){
            mHandler.removeCallbacks(earlyClickTask);
        }

        long startTime;
        try {
            startTime = Long.parseLong(PreferenceStore.get(StringDecoder.decode(""), StringDecoder.decode("")));
        } catch (NumberFormatException e) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Same truncating seconds calculation as the bounce-rate timer, sent as a delayed event
        // instead of a timed one.
        long duration = (currentTime - startTime) / 1000;
        EventTracker.sendDelayedEvent(mContext.get(),duration);
    }
}
