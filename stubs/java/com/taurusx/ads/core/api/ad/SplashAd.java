// Stand-in for the closed TaurusX ad SDK: a splash ad that puts a plain view into its container and
// closes after a moment or on its skip word (not the real SDK).
package com.taurusx.ads.core.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.AdListener;
import com.taurusx.ads.core.api.listener.SimpleAdListener;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;
import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.utils.LogUtil;
import com.taurusx.ads.mediation.networkconfig.TikTokSplashConfig;

public class SplashAd {
    private static final String TAG = "SplashAd";
    /** How long the ad stays once it is on screen. */
    public static final long SHOW_MILLIS = 3000;
    private static final long WATCH_STEP = 200;
    private static final long WATCH_LIMIT = 30000;

    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private NetworkConfigs networkConfigs;
    private String adUnitId;
    private ViewGroup container;
    private AdListener listener = new SimpleAdListener();
    private FrameLayout adView;
    private boolean closed;

    public SplashAd(Activity activity) {
        this.activity = activity;
    }

    public void setNetworkConfigs(NetworkConfigs networkConfigs) {
        this.networkConfigs = networkConfigs;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener != null ? listener : new SimpleAdListener();
    }

    /** May be called on any thread; the ad is built and reported on the main thread. */
    public void loadAd() {
        main.post(this::loadOnMain);
    }

    private void loadOnMain() {
        TrackerInfo info = new TrackerInfo(adUnitId, TrackerInfo.AD_TYPE_SPLASH);
        TaurusXAdsTracker tracker = TaurusXAdsTracker.getInstance();
        tracker.track(TaurusXAdsTracker.EVENT_REQUEST, info);
        if (TextUtils.isEmpty(adUnitId) || container == null || activity.isFinishing()) {
            tracker.track(TaurusXAdsTracker.EVENT_FAILED_TO_LOAD, info);
            listener.onAdFailedToLoad(AdError.INVALID_REQUEST().appendError(
                    container == null ? "no container" : "no ad unit id or activity finishing"));
            return;
        }
        TikTokSplashConfig config = networkConfigs == null ? null : networkConfigs.getConfig(TikTokSplashConfig.class);
        if (config != null) {
            LogUtil.d(TAG, "image accepted size " + config.getImageAcceptedWidth() + "x" + config.getImageAcceptedHeight());
        }

        adView = new FrameLayout(activity);
        adView.setBackgroundColor(Color.parseColor("#FF8B61"));
        TextView body = new TextView(activity);
        body.setText("开屏广告");
        body.setTextColor(Color.WHITE);
        body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(v -> {
            tracker.track(TaurusXAdsTracker.EVENT_CLICKED, info);
            listener.onAdClicked();
        });
        adView.addView(body, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(activity);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.parseColor("#66000000"));
        int pad = Math.round(8 * activity.getResources().getDisplayMetrics().density);
        skip.setPadding(pad * 2, pad, pad * 2, pad);
        skip.setOnClickListener(v -> close(info));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        lp.setMargins(0, pad * 3, pad * 2, 0);
        adView.addView(skip, lp);
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        tracker.track(TaurusXAdsTracker.EVENT_LOADED, info);
        listener.onAdLoaded();
        tracker.track(TaurusXAdsTracker.EVENT_CALL_SHOW, info);
        watchShown(info, 0);
    }

    /** The ad counts as shown, and starts its time, once its view is on screen. */
    private void watchShown(TrackerInfo info, long waited) {
        if (closed || activity.isFinishing()) {
            return;
        }
        if (adView.isShown()) {
            TaurusXAdsTracker.getInstance().track(TaurusXAdsTracker.EVENT_SHOWN, info);
            listener.onAdShown();
            main.postDelayed(() -> close(info), SHOW_MILLIS);
        } else if (waited < WATCH_LIMIT) {
            main.postDelayed(() -> watchShown(info, waited + WATCH_STEP), WATCH_STEP);
        } else {
            LogUtil.d(TAG, "splash ad never came on screen: " + adUnitId);
        }
    }

    private void close(TrackerInfo info) {
        if (closed) {
            return;
        }
        closed = true;
        main.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        TaurusXAdsTracker.getInstance().track(TaurusXAdsTracker.EVENT_CLOSED, info);
        listener.onAdClosed();
    }
}
