package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.SimpleAdListener;

import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Splash and rewarded-ad helper, reached as {@code xx.c}.
 */
public class xx {
    private static final String TAG = "xx";
    public static final xx c = new xx();

    private final Random random = new Random();
    private Context appContext;

    /** Whether {@link #a(Context)} has run. */
    public boolean a() {
        return appContext != null;
    }

    /** Initialises the helper with the application context. */
    public void a(Context context) {
        appContext = context.getApplicationContext();
        Log.d(TAG, "ad helper initialised");
    }

    /** True with the given chance in percent (100 always, 0 never). */
    public boolean a(int percent) {
        return random.nextInt(100) < percent;
    }

    /**
     * Plays a rewarded video of the ad slot (loading it first when none is ready) and runs
     * onClosed once the video has rewarded and closed. A video closed early runs nothing.
     */
    public void a(Activity activity, String adSlot, Function0<Unit> onClosed) {
        if (TaurusXAdLoader.isRewardedVideoReady(adSlot)) {
            show(activity, adSlot, onClosed);
            return;
        }
        TaurusXAdLoader.loadRewardedVideo(activity, adSlot, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                show(activity, adSlot, onClosed);
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                Log.d(TAG, "rewarded video failed to load: " + error);
                Toast.makeText(activity, "视频加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void show(Activity activity, String adSlot, Function0<Unit> onClosed) {
        final boolean[] rewarded = {false};
        TaurusXAdLoader.showRewardedVideo(activity, adSlot, new SimpleAdListener() {
            @Override
            public void onRewarded() {
                rewarded[0] = true;
            }

            @Override
            public void onAdClosed() {
                if (rewarded[0] && onClosed != null) {
                    onClosed.invoke();
                }
            }
        });
    }
}
