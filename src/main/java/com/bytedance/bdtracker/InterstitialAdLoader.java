/*
 * Loads and shows one interstitial ad for a placement. load sends a request, and its
 * RequestCallback fills adInfo and isVideoAd before calling notifyLoaded or notifyFailed. show
 * then opens the video or image activity for that ad. Listener calls are posted through
 * mainHandler to the main thread, and each stage is also reported through w30.a with a numeric
 * event code. The placement id, visibility ratio and listener are read when load or a notify
 * method runs, so set them before calling load.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obtador.ads.commons.model.ad.AdMaterial;
import com.obtador.ads.core.interstial.img.InterstitialActivity;
import com.obtador.ads.core.interstial.video.NathFullScreenVideoActivity;

public class InterstitialAdLoader {
    /**
     * Holds the application context from the constructor, not the caller's context, because it
     * outlives the request and the activities it starts.
     */
    public Context context;
    public String placementId;
    public e20 listener;

    public boolean isVideoAd;
    public String requestId;
    public AdMaterial adInfo;
    /**
     * Sent with every request through RequestBuilder.build and defaults to 0.05 until
     * setVisibilityRatio changes it.
     */
    public float visibilityRatio;

    public boolean isRequesting;
    public boolean isLoaded;

    /**
     * Base for the elapsed milliseconds reported by notifyLoaded and notifyFailed. Each call to
     * load overwrites it.
     */
    public long requestStartTime; // 这次请求的开始时间

    public Handler mainHandler;

    public InterstitialAdLoader(Context context) {
        this.context = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        this.visibilityRatio = 0.05f; // 默认值是0.05
    }

    public void setVisibilityRatio(float ratio) {
        this.visibilityRatio = ratio;
    }

    public void setListener(e20 listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void load() {
        // Only one request runs at a time. RequestCallback clears isRequesting when a response or
        // error arrives, and the catch below when the send itself fails.
        if (isRequesting) {
            return;
        }
        isRequesting = true;

        // A fresh requestId per load ties the request, the ad material and the reports together.
        requestId = w20.b();
        requestStartTime = System.currentTimeMillis();
        try {
            n20.a(c30.a(context), c30.a(),
                    RequestBuilder.build(context, requestId, placementId, visibilityRatio, 3, null),
                    new RequestCallback(this));
        } catch (Exception | Error e) {
            e.printStackTrace();
            isRequesting = false;
            notifyFailed(AdError.internalError("RequestImpl Exception"));
        }

        // Runs whether or not the send threw, so the request event is recorded even after
        // notifyFailed has already been called.
        w30.a(context, 300, null, AdMaterial.of(requestId, placementId));
    }


    public void show() {
        // Before notifyLoaded's posted task sets isLoaded, this call does nothing and reports
        // nothing.
        if (isLoaded()) {

            adInfo.showTime = System.currentTimeMillis();

            if (isVideoAd) {
                // For video ads, a wrapper registered under responseId forwards failure, shown,
                // clicked and closed events to this loader's notify methods, which post them to
                // the main thread. Load, video progress and reward events are dropped.
                VideoListenerRegistry.getInstance().register(adInfo.responseId, new l20() {
                    @Override
                    public void onAdFailedToLoad(AdError error) {
                        notifyFailed(error);
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdShown() {
                        notifyShown();
                    }

                    @Override
                    public void onAdClicked() {
                        notifyClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        notifyClosed();
                    }

                    @Override
                    public void onVideoStart() {
                    }

                    @Override
                    public void onVideoCompleted() {

                    }

                    @Override
                    public void onRewarded(k20.d type) {

                    }
                });
                NathFullScreenVideoActivity.start(context, adInfo, DeviceUtils.getScreenOrientation(context));
            } else {
                // For image ads, the listener itself is registered, so its callbacks come straight
                // from the activity side without passing through mainHandler.
                InterstitialListenerRegistry.getInstance().register(adInfo.responseId, listener);
                InterstitialActivity.start(context, adInfo, DeviceUtils.getScreenOrientation(context));
            }

            // Reported after the activity is started, using the adInfo that now carries showTime.
            w30.a(context, 340, null, adInfo);
        }
    }

    public boolean isLoaded() {
        return this.isLoaded;
    }

    public void destroy() {

    }

    public void notifyLoaded() {
        // Reports the elapsed load time. For example, a request started at 1000 ms and loaded at
        // 1450 ms reports 450.
        w30.a(context, 310, null, System.currentTimeMillis() - requestStartTime, adInfo);

        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Set before onAdLoaded, so the listener may call show() inside that callback.
                    isLoaded = true;
                    listener.onAdLoaded();
                }
            });
        }
    }

    public void notifyFailed(final AdError error) {

        // 错误码3单独上报
        if (error.getCode() == 3) {
            w30.a(context, 320, error.getMessage(), System.currentTimeMillis() - requestStartTime, AdMaterial.of(requestId, placementId));
        } else {
            w30.a(context, 330, error.getMessage(), System.currentTimeMillis() - requestStartTime, AdMaterial.of(requestId, placementId));
        }

        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(error);
                }
            });
        }
    }

    /**
     * notifyShown, notifyClicked and notifyClosed only post the matching listener call to the main
     * thread, and they post nothing when listener is null.
     */
    public void notifyShown() {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdShown();
                }
            });
        }
    }

    public void notifyClicked() {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdClicked();
                }
            });
        }
    }

    public void notifyClosed() {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdClosed();
                }
            });
        }
    }
}
