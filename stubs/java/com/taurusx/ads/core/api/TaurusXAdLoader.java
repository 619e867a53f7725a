// Stand-in for the closed TaurusX ad SDK: loads and shows ads without any ad network (not the real SDK).
// A load of a non-empty unit id succeeds on the main thread; a shown ad is a plain full-screen dialog
// with a close word; every step is reported to TaurusXAdsTracker's listeners.
package com.taurusx.ads.core.api;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taurusx.ads.core.api.ad.InterstitialAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.AdListener;
import com.taurusx.ads.core.api.listener.RewardedVideoAdListener;
import com.taurusx.ads.core.api.listener.SimpleAdListener;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;
import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TaurusXAdLoader {
    private static final String TAG = "TaurusXAdLoader";
    /** How long a rewarded video plays before it rewards. */
    public static final long VIDEO_MILLIS = 3000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> READY = new HashSet<>();
    private static final Map<String, Integer> FEEDS = new HashMap<>();
    private static WeakReference<Activity> sResumed = new WeakReference<>(null);
    private static boolean sWatching;

    private TaurusXAdLoader() {
    }

    public static void loadRewardedVideo(Context context, String adUnitId) {
        loadRewardedVideo(context, adUnitId, null);
    }

    /** Loads a rewarded video and tells the listener (if any) on the main thread. */
    public static void loadRewardedVideo(Context context, String adUnitId, AdListener listener) {
        load(context, TrackerInfo.AD_TYPE_REWARDED_VIDEO, adUnitId, 1, listener);
    }

    public static void loadInterstitial(Context context, String adUnitId) {
        load(context, TrackerInfo.AD_TYPE_INTERSTITIAL, adUnitId, 1, null);
    }

    public static void loadFeedList(Context context, String adUnitId, int count) {
        load(context, TrackerInfo.AD_TYPE_FEED_LIST, adUnitId, Math.max(1, count), null);
    }

    public static InterstitialAd getInterstitial(Context context, String adUnitId) {
        watch(context);
        return new InterstitialAd(context, adUnitId);
    }

    public static boolean isRewardedVideoReady(String adUnitId) {
        synchronized (READY) {
            return READY.contains(key(TrackerInfo.AD_TYPE_REWARDED_VIDEO, adUnitId));
        }
    }

    public static boolean isInterstitialReady(String adUnitId) {
        synchronized (READY) {
            return READY.contains(key(TrackerInfo.AD_TYPE_INTERSTITIAL, adUnitId));
        }
    }

    /** Shows a ready interstitial over the activity that is in front. */
    public static void showInterstitial(String adUnitId) {
        Activity activity = sResumed.get();
        if (activity == null) {
            LogUtil.e(TAG, "showInterstitial: no activity in front for " + adUnitId);
            return;
        }
        showInterstitial(activity, adUnitId);
    }

    public static void showInterstitial(Activity activity, String adUnitId) {
        showInterstitial(activity, adUnitId, null);
    }

    /**
     * Shows a ready interstitial: a full-screen dialog whose close word closes it. Returns false
     * (and calls nothing) when none is ready or the activity is gone.
     */
    public static boolean showInterstitial(Activity activity, String adUnitId, AdListener listener) {
        if (!isInterstitialReady(adUnitId) || !alive(activity)) {
            LogUtil.d(TAG, "showInterstitial: not ready or no activity, unit " + adUnitId);
            return false;
        }
        consume(TrackerInfo.AD_TYPE_INTERSTITIAL, adUnitId);
        AdListener l = listener != null ? listener : new SimpleAdListener();
        TrackerInfo info = new TrackerInfo(adUnitId, TrackerInfo.AD_TYPE_INTERSTITIAL);
        TaurusXAdsTracker tracker = TaurusXAdsTracker.getInstance();
        tracker.track(TaurusXAdsTracker.EVENT_CALL_SHOW, info);

        Dialog dialog = fullScreenDialog(activity);
        TextView body = bodyText(activity, "插屏广告\n" + adUnitId, "#3F51B5");
        body.setOnClickListener(v -> {
            tracker.track(TaurusXAdsTracker.EVENT_CLICKED, info);
            l.onAdClicked();
        });
        TextView close = closeWord(activity);
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(frame(activity, body, close));
        dialog.setOnDismissListener(d -> {
            tracker.track(TaurusXAdsTracker.EVENT_CLOSED, info);
            l.onAdClosed();
        });
        dialog.show();
        tracker.track(TaurusXAdsTracker.EVENT_SHOWN, info);
        l.onAdShown();
        return true;
    }

    /**
     * Shows a ready rewarded video: a full-screen dialog that plays for VIDEO_MILLIS, then reports
     * completed and rewarded; its close word closes it at any time (before the end: reward
     * failed). Returns false (and calls nothing) when none is ready or the activity is gone.
     */
    public static boolean showRewardedVideo(Activity activity, String adUnitId, RewardedVideoAdListener listener) {
        if (!isRewardedVideoReady(adUnitId) || !alive(activity)) {
            LogUtil.d(TAG, "showRewardedVideo: not ready or no activity, unit " + adUnitId);
            return false;
        }
        consume(TrackerInfo.AD_TYPE_REWARDED_VIDEO, adUnitId);
        RewardedVideoAdListener l = listener != null ? listener : new SimpleAdListener();
        TrackerInfo info = new TrackerInfo(adUnitId, TrackerInfo.AD_TYPE_REWARDED_VIDEO);
        TaurusXAdsTracker tracker = TaurusXAdsTracker.getInstance();
        tracker.track(TaurusXAdsTracker.EVENT_CALL_SHOW, info);

        Dialog dialog = fullScreenDialog(activity);
        TextView body = bodyText(activity, "", "#222222");
        body.setOnClickListener(v -> {
            tracker.track(TaurusXAdsTracker.EVENT_CLICKED, info);
            l.onAdClicked();
        });
        TextView close = closeWord(activity);
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(frame(activity, body, close));

        final boolean[] rewarded = {false};
        Runnable tick = new Runnable() {
            private long left = VIDEO_MILLIS;

            @Override
            public void run() {
                if (left > 0) {
                    body.setText("激励视频播放中\n还剩 " + ((left + 999) / 1000) + " 秒");
                    long step = Math.min(left, 1000);
                    left -= step;
                    MAIN.postDelayed(this, step);
                    return;
                }
                rewarded[0] = true;
                body.setText("视频已看完，奖励已发放\n点击右上角关闭");
                tracker.track(TaurusXAdsTracker.EVENT_VIDEO_COMPLETED, info);
                l.onVideoCompleted();
                tracker.track(TaurusXAdsTracker.EVENT_REWARDED, info);
                l.onRewarded();
            }
        };
        dialog.setOnDismissListener(d -> {
            MAIN.removeCallbacks(tick);
            if (!rewarded[0]) {
                tracker.track(TaurusXAdsTracker.EVENT_REWARD_FAILED, info);
                l.onRewardFailed();
            }
            tracker.track(TaurusXAdsTracker.EVENT_CLOSED, info);
            l.onAdClosed();
        });
        dialog.show();
        tracker.track(TaurusXAdsTracker.EVENT_SHOWN, info);
        l.onAdShown();
        tracker.track(TaurusXAdsTracker.EVENT_VIDEO_STARTED, info);
        l.onVideoStarted();
        tick.run();
        return true;
    }

    /**
     * Takes one loaded feed ad of the unit as a plain view (reported shown once it is attached),
     * or returns null when none is loaded.
     */
    public static View getFeedAdView(Context context, String adUnitId) {
        synchronized (READY) {
            Integer left = FEEDS.get(adUnitId);
            if (left == null || left <= 0) {
                return null;
            }
            FEEDS.put(adUnitId, left - 1);
        }
        TrackerInfo info = new TrackerInfo(adUnitId, TrackerInfo.AD_TYPE_FEED_LIST);
        TaurusXAdsTracker tracker = TaurusXAdsTracker.getInstance();
        tracker.track(TaurusXAdsTracker.EVENT_CALL_SHOW, info);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.parseColor("#F2F2F2"));
        int pad = dp(context, 8);
        row.setPadding(pad, pad, pad, pad);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.parseColor("#9E9E9E"));
        label.setPadding(pad / 2, pad / 4, pad / 2, pad / 4);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        TextView text = new TextView(context);
        text.setText("信息流广告 · " + adUnitId);
        text.setTextColor(Color.parseColor("#333333"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setPadding(pad, 0, 0, 0);
        row.addView(label);
        row.addView(text);
        row.setOnClickListener(v -> tracker.track(TaurusXAdsTracker.EVENT_CLICKED, info));
        row.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    tracker.track(TaurusXAdsTracker.EVENT_SHOWN, info);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return row;
    }

    private static void load(Context context, int type, String adUnitId, int count, AdListener listener) {
        watch(context);
        TrackerInfo info = new TrackerInfo(adUnitId, type);
        MAIN.post(() -> {
            TaurusXAdsTracker tracker = TaurusXAdsTracker.getInstance();
            tracker.track(TaurusXAdsTracker.EVENT_REQUEST, info);
            if (TextUtils.isEmpty(adUnitId)) {
                tracker.track(TaurusXAdsTracker.EVENT_FAILED_TO_LOAD, info);
                if (listener != null) {
                    listener.onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("empty ad unit id"));
                }
                return;
            }
            synchronized (READY) {
                if (type == TrackerInfo.AD_TYPE_FEED_LIST) {
                    FEEDS.put(adUnitId, count);
                } else {
                    READY.add(key(type, adUnitId));
                }
            }
            LogUtil.d(TAG, "loaded " + info);
            tracker.track(TaurusXAdsTracker.EVENT_LOADED, info);
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    private static void consume(int type, String adUnitId) {
        synchronized (READY) {
            READY.remove(key(type, adUnitId));
        }
    }

    private static String key(int type, String adUnitId) {
        return type + ":" + adUnitId;
    }

    private static boolean alive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Follows which activity is in front, for showInterstitial(String). */
    private static synchronized void watch(Context context) {
        if (context instanceof Activity && sResumed.get() == null) {
            sResumed = new WeakReference<>((Activity) context);
        }
        if (sWatching || context == null || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        sWatching = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        sResumed = new WeakReference<>(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (sResumed.get() == activity) {
                            sResumed = new WeakReference<>(null);
                        }
                    }
                });
    }

    private static Dialog fullScreenDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private static TextView bodyText(Context context, String text, String background) {
        TextView body = new TextView(context);
        body.setText(text);
        body.setGravity(Gravity.CENTER);
        body.setTextColor(Color.WHITE);
        body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        body.setBackgroundColor(Color.parseColor(background));
        return body;
    }

    private static TextView closeWord(Context context) {
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        close.setBackgroundColor(Color.parseColor("#99000000"));
        int pad = dp(context, 10);
        close.setPadding(pad * 2, pad, pad * 2, pad);
        return close;
    }

    private static FrameLayout frame(Context context, View body, View close) {
        FrameLayout root = new FrameLayout(context);
        root.addView(body, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        lp.setMargins(0, dp(context, 24), dp(context, 16), 0);
        root.addView(close, lp);
        return root;
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
