package com.talrarel.earnmoney.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.SimpleAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One rewarded-video unit of the TaurusX SDK: loads it, tells listeners when it is ready, and
 * shows it.
 */
public class RewardVideoManager {
    private static final String TAG = "RewardVideoManager";
    private static final Map<String, RewardVideoManager> INSTANCES = new HashMap<>();

    /** Where in the app a video is asked for (logged with each load and show). */
    public enum RewardVideoScene {
        PHRASE_MONEY_30,
        VideoTask,
        ACTIVITY_OPEN_RED_PACK
    }

    /** Told when a load has finished. */
    public interface LoadListener {
        void onLoaded();

        void onFailed();
    }

    /** Told when the video is ready (after show(Context, scene, listener)) and when it closes. */
    public interface RewardListener {
        void onReady();

        void onClose();
    }

    /** Told when a shown video has rewarded and when it closes. */
    public interface RewardVideoListener {
        void onAdClosed();

        void onRewardVerified();
    }

    private final String unitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardListener rewardListener;

    private RewardVideoManager(String unitId) {
        this.unitId = unitId;
    }

    public static synchronized RewardVideoManager getInstance(String unitId) {
        RewardVideoManager manager = INSTANCES.get(unitId);
        if (manager == null) {
            manager = new RewardVideoManager(unitId);
            INSTANCES.put(unitId, manager);
        }
        return manager;
    }

    public boolean isReady() {
        return TaurusXAdLoader.isRewardedVideoReady(unitId);
    }

    public void load(Context context, RewardVideoScene scene) {
        load(context, scene, null);
    }

    /** Loads the video; a ready one is reported at once (on the main thread). */
    public void load(Context context, RewardVideoScene scene, LoadListener listener) {
        Log.d(TAG, "load " + unitId + " for " + scene);
        if (isReady()) {
            if (listener != null) {
                main.post(listener::onLoaded);
            }
            return;
        }
        TaurusXAdLoader.loadRewardedVideo(context, unitId, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                Log.d(TAG, "load failed " + unitId + ": " + error);
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Loads the video and calls listener.onReady() once it can be shown; the listener's onClose()
     * follows when the video that show(Activity) plays next is closed.
     */
    public void show(Context context, RewardVideoScene scene, RewardListener listener) {
        rewardListener = listener;
        load(context, scene, new LoadListener() {
            @Override
            public void onLoaded() {
                if (listener != null) {
                    listener.onReady();
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /** Loads the video and tells the listener, which then shows it. */
    public void showRewardVideo(Activity activity, RewardVideoScene scene, LoadListener listener) {
        load(activity, scene, listener);
    }

    /** Shows the video if it is ready. */
    public boolean show(Activity activity) {
        return show(activity, null);
    }

    /** Shows the video if it is ready; returns false (and calls nothing) otherwise. */
    public boolean show(Activity activity, RewardVideoListener listener) {
        final RewardListener closeListener = rewardListener;
        rewardListener = null;
        return TaurusXAdLoader.showRewardedVideo(activity, unitId, new SimpleAdListener() {
            @Override
            public void onRewarded() {
                if (listener != null) {
                    listener.onRewardVerified();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }
}
