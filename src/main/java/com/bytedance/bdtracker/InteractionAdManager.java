/*
 * Loads one interstitial express ad through TTAdNative for a given code id, then renders and shows
 * it. loadInteractionAd builds or reuses an AdSlot, creates the TTAdNative on first use and
 * requests the ad. The load callback stores the ads, wires them up through bindExpressAds and
 * renders the first one; that ad's render-success callback then calls showExpressAd. Load errors,
 * shows, clicks and render failures are recorded as numbered events through EventRecorder, and
 * shows and clicks are also sent to AdStatTracker with trackingId.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

// 插屏广告
public class InteractionAdManager {

    /**
     * This activity is used to create TTAdNative, attach dislike callbacks and show the ad.
     */
    public Activity activity;
    public TTAdNative ttAdNative;
    /**
     * Holds the ad that showExpressAd displays, set to the first ad of the latest successful load.
     */
    public TTNativeExpressAd expressAd;
    public String currentAdCodeId;
    /**
     * Collects every ad from every load; nothing in this class removes entries.
     */
    public List<TTNativeExpressAd> expressAds = new ArrayList<>();
    /**
     * Reused across loads as long as the code id stays the same.
     */
    public AdSlot adSlot;
    /**
     * sourceTag goes to EventRecorder and trackingId to AdStatTracker; both start empty.
     */
    public String sourceTag = "";
    public String trackingId = "";
    /**
     * Built once by createInteractionListener and shared by all bound ads.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressListener;

    public InteractionAdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * An empty id returns before any callback or request. onLoadStart fires before the request,
     * even if ttAdNative then cannot be created.
     */
    public void loadInteractionAd(String adCodeId) {
        if (TextUtils.isEmpty(adCodeId)) {
            return;
        }

        String ADID = "loadInteraction ADId:" + adCodeId;

        if (AdManagerHolder.getCallback() != null) {
            AdManagerHolder.getCallback().onLoadStart();
        }

        // The null check must come first: on the first call currentAdCodeId is still null, and the
        // short-circuit keeps equals from being called on it. A changed id rebuilds the slot for a
        // single ad.
        if (adSlot == null || !currentAdCodeId.equals(adCodeId)) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(adCodeId)
                    .setExpressViewAcceptedSize(320f, 0f)
                    .setImageAcceptedSize(640, 320)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .build();
        }

        currentAdCodeId = adCodeId;

        try {
            if (ttAdNative == null) {
                // Created once and kept. If creation throws, the field stays null and the method
                // returns below without loading.
                ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ttAdNative == null) {
            return;
        }

        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                String msg =
                        "loadInteraction  onError - code: " + code + " message: " + message;
                reportEvent((byte) 21);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves expressAd and expressAds unchanged.
                if (ads.isEmpty()) {
                    return;
                }

                expressAds.addAll(ads);


                StringCheck.verifyNotEmpty("gamesdk_GL_EI_AD", "loadInteraction load success express : " + ads.size());

                // 绑定监听器和dislike
                bindExpressAds(ads);

                // Only the first ad is rendered and shown; any others stay in expressAds.
                expressAd = ads.get(0);

                // Showing happens later, from onRenderSuccess in the bound listener.
                expressAd.render();

                // The SDK's list is cleared only after its entries were copied into expressAds and
                // the first one was kept in expressAd.
                ads.clear();
            }
        });
    }

    /**
     * Gives each ad the shared interaction listener and a dislike callback that only logs the
     * chosen value. The listener is created on first use.
     */
    public final void bindExpressAds(List<TTNativeExpressAd> expressAds) {
        if (expressAds == null || expressAds.isEmpty()) {
            return;
        }

        if (expressListener == null) {
            createInteractionListener();
        }

        TTAdDislike.DislikeInteractionCallback dislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                StringCheck.verifyNotEmpty("gamesdk_GL_EI_AD", "express dislike:" + value);
            }

            @Override
            public void onCancel() {
                //用户取消
            }
        };

        for (TTNativeExpressAd ad : expressAds) {
            ad.setExpressInteractionListener(expressListener);
            ad.setDislikeCallback(activity, dislikeCallback);
        }

    }

    /**
     * A show records event 1 and a click records event 2; each is also sent to AdStatTracker with
     * type 8. A render failure records event 40, and a successful render shows the ad in the
     * stored activity.
     */
    public final void createInteractionListener() {
        expressListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int code) {
                reportEvent((byte) 2);
                AdStatTracker.reportAdEvent(trackingId, 8, 2);
            }

            @Override
            public void onAdShow(View view, int code) {
                reportEvent((byte) 1);
                AdStatTracker.reportAdEvent(trackingId, 8, 1);
            }

            @Override
            public void onRenderFail(View view, String error, int code) {
                reportEvent((byte) 40);
                StringCheck.verifyNotEmpty("gamesdk_GL_EI_AD", "express onRenderFail:" + code + ":" + error);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                showExpressAd(getActivity(InteractionAdManager.this));
            }
        };
    }

    /**
     * Returns true only when expressAd exists and showInteractionExpressAd returned without
     * throwing.
     */
    public final boolean showExpressAd(Activity activity) {
        boolean adbind = false;
        StringCheck.verifyNotEmpty("gamesdk_GL_EI_AD", "bindAd");
        if (expressAd == null) {
            return adbind;
        }

        try {
            expressAd.showInteractionExpressAd(activity);
            adbind = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adbind;
    }


    /**
     * Each call uses a new EventRecorder, passing the current code id, the given event type and
     * fixed labels.
     */
    public final void reportEvent(byte eventType) {
        EventRecorder eventRecorder = new EventRecorder();
        eventRecorder.record(this.sourceTag, this.currentAdCodeId, "", eventType, "游戏列表模板插屏", this.sourceTag, "游戏列表模板插屏", "今日头条");
    }

    /**
     * Static pass-throughs to the instance's fields and methods; setExpressAd returns the ad it
     * stores.
     */
    public static void reportEventStatic(InteractionAdManager instance, byte eventType) {
        instance.reportEvent(eventType);
    }

    public static void bindExpressAds(InteractionAdManager instance, List<TTNativeExpressAd> expressAds) {
        instance.bindExpressAds(expressAds);
    }

    public static TTNativeExpressAd setExpressAd(InteractionAdManager instance, TTNativeExpressAd expressAd) {
        instance.expressAd = expressAd;
        return expressAd;
    }

    public static String getTrackingId(InteractionAdManager instance) {
        return instance.trackingId;
    }

    public static TTNativeExpressAd getExpressAd(InteractionAdManager instance) {
        return instance.expressAd;
    }

    public static Activity getActivity(InteractionAdManager instance) {
        return instance.activity;
    }

    public static boolean showExpressAdStatic(InteractionAdManager instance, Activity activity) {
        return instance.showExpressAd(activity);
    }

    public static List getExpressAds(InteractionAdManager instance) {
        return instance.expressAds;
    }
}
