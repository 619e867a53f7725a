package com.talrarel.earnmoney.manager;

import android.app.Activity;
import android.util.Log;

import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.taurusx.ads.core.api.listener.SimpleAdListener;

/**
 * Interstitial loader over the TaurusX SDK.
 */
public class WeSdkManager {
    private static final String TAG = "WeSdkManager";
    private static final WeSdkManager INSTANCE = new WeSdkManager();

    /** Where in the app an interstitial is asked for (logged with the load). */
    public enum InterstitialScene {
        NATIONAL_DAY
    }

    /** Told when a shown interstitial is closed. */
    public interface OnClosedListener {
        void onClosed();
    }

    public static WeSdkManager getInstance() {
        return INSTANCE;
    }

    /** Starts loading an interstitial of the unit and returns its loader. */
    public InterstitialLoader loadInterstitial(Activity activity, String unitId, InterstitialScene scene) {
        Log.d(TAG, "load interstitial " + unitId + " for " + scene);
        TaurusXAdLoader.loadInterstitial(activity, unitId);
        return new InterstitialLoader(unitId);
    }

    public static class InterstitialLoader {
        private final String unitId;
        private OnClosedListener onClosedListener;

        public InterstitialLoader(String unitId) {
            this.unitId = unitId;
        }

        public boolean isReady() {
            return TaurusXAdLoader.isInterstitialReady(unitId);
        }

        /** Shows the interstitial if it is ready; the closed listener set by then hears its close. */
        public void show(Activity activity) {
            TaurusXAdLoader.showInterstitial(activity, unitId, new SimpleAdListener() {
                @Override
                public void onAdClosed() {
                    if (onClosedListener != null) {
                        onClosedListener.onClosed();
                    }
                }
            });
        }

        public void setOnClosedListener(OnClosedListener listener) {
            onClosedListener = listener;
        }
    }
}
