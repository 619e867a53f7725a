/*
 * Handles both outcomes of the request sent by InterstitialAdLoader.load. A reply string is parsed
 * as JSON into an AdResponse. A numeric error code is mapped to an AdError through n30.a. In both
 * cases the callback writes fields on the shared loader before calling its notify methods, so show
 * reads the ad parsed here.
 */
package com.bytedance.bdtracker;

import android.text.TextUtils;

import com.obtador.ads.commons.model.AdSize;
import com.obtador.ads.commons.model.NativeMaterial;
import com.obtador.ads.commons.model.ad.AdMaterial;

import org.json.JSONObject;

/**
 * Frees the loader for its next request, then turns the ad server reply into a loaded or failed
 * outcome on the loader.
 */
public class RequestCallback implements n20.b {

    public final InterstitialAdLoader loader;
    public RequestCallback(InterstitialAdLoader loader) {
        this.loader = loader;
    }


    @Override
    public void a(String response) {
        // Cleared before the outcome is reported, so the listener may call load again.
        loader.isRequesting = (false);
        try {
            // 解析请求结果
            AdResponse result = AdResponse.parse(new JSONObject(response));

            // 如果返回的广告素材信息不为空，说明获取到广告，否则说明没有获取到广告
            AdMaterial ad = result.getBidResponse().getFirstAd();
            if (ad != null) {
                // Stamps this request's identity onto the ad. responseId later keys the listener
                // registries in show, and requestTime keeps the original start time.
                ad.requestId = loader.requestId;
                ad.placementId = loader.placementId;
                ad.responseId = result.id;
                ad.requestTime = loader.requestStartTime;

                // Assigned before the content checks, so a no-content failure below still leaves
                // adInfo pointing at this ad.
                loader.adInfo = ad;
                if (ad.banner != null) {
                    AdSize as = ad.banner;

                    // A banner counts as loaded if either primaryContent or secondaryContent is
                    // non-empty, and it is never treated as video.
                    if (!TextUtils.isEmpty(as.primaryContent)) {
                        loader.isVideoAd = (false);
                        loader.notifyLoaded();
                    }
                    else if (!TextUtils.isEmpty(as.secondaryContent)) {
                        loader.isVideoAd = (false);
                        loader.notifyLoaded();
                    }
                    else {
                        loader.notifyFailed(AdError.noFillError("NO BANNER CONTENT"));
                    }
                }
                else if (ad.nativeAd != null) {
                    NativeMaterial nm = ad.nativeAd;
                    // A video takes precedence over images, so a native ad carrying both is shown
                    // as a video ad.
                    if (nm.video != null) { // 视频广告
                        loader.isVideoAd = (true);
                        loader.notifyLoaded();
                    } else if ((nm.images != null && nm.images.size() > 0)) {
                        loader.isVideoAd = (false);
                        loader.notifyLoaded();
                    } else {
                        loader.notifyFailed(AdError.noFillError("NO NATIVE CONTENT"));
                    }
                }
                else {
                    loader.notifyFailed(AdError.noFillError("NO BANNER AND NATIVE CONTENT"));
                }
            } else {
                // Reached when the bid response holds an empty ads list.
                loader.notifyFailed(AdError.noFillError("NO BID"));
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            loader.notifyFailed(AdError.internalError("Parse Result Exception"));
        }
    }

    @Override
    public void a(int errorCode) {
        // Cleared here as well, so a transport error also frees the loader for another load.
        loader.isRequesting = (false);
        loader.notifyFailed(n30.a(errorCode));
    }
}
