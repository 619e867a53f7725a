/*
 * Requests one native ad by posting a JSON bid request, turns the returned material into a Data
 * object and wires tracking for the views the host displays. requestBid builds the request, sends
 * it through n20.a and, in the response callback, parses it, calls w30.a with 310 and the elapsed
 * time, and hands buildAdData's result to LoadListener.onAdLoaded on the main looper. buildAdData
 * copies text, links and tracking lists from the material; for video it defers creating the
 * NathMediaView to a main-looper task. The host then calls registerViewForInteraction on the Data,
 * whose handlers pass tracking lists to u30.a and call w30.a once per Data, while click navigation
 * runs on every click.
 */
package com.obtador.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bdtracker.AdError;
import com.bytedance.bdtracker.a30;
import com.bytedance.bdtracker.c30;
import com.bytedance.bdtracker.c50;
import com.bytedance.bdtracker.e30;
import com.bytedance.bdtracker.j30;
import com.bytedance.bdtracker.k30;
import com.bytedance.bdtracker.k40;
import com.bytedance.bdtracker.l30;
import com.bytedance.bdtracker.l40;
import com.bytedance.bdtracker.n20;
import com.bytedance.bdtracker.n30;
import com.bytedance.bdtracker.s30;
import com.bytedance.bdtracker.t30;
import com.bytedance.bdtracker.u30;
import com.bytedance.bdtracker.v40;
import com.bytedance.bdtracker.w20;
import com.bytedance.bdtracker.w30;
import com.obtador.ads.protocol.response.AdImage;
import com.obtador.ads.protocol.response.NativeMaterial;
import com.obtador.ads.protocol.response.bid.AdMaterial;
import com.obtador.ads.widget.NathMediaView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAds {
    /**
     * These fields are public and are also read through the static accessors at the end by the
     * anonymous and inner classes; mediaId and bidFloor go into the imp builder, and placementId
     * goes into a30.a and onto the returned material.
     */
    public Context context;
    public String placementId;
    public String mediaId;
    public float bidFloor;

    public NativeAds(Context context, String placementId, String mediaId, float bidFloor) {
        this.context = context;
        this.placementId = placementId;
        this.mediaId = mediaId;
        this.bidFloor = bidFloor;
    }

    /**
     * sStartTime must be in milliseconds, since it is subtracted from System.currentTimeMillis()
     * for the 310 call. The send is asynchronous, and each response callback ends in onAdLoaded or
     * onAdFailed unless something other than a JSONException is thrown.
     */
    public void requestBid(final LoadListener listener, final long sStartTime) {
        String url = c30.a(context);
        Map<String, String> headers = c30.a();
        // These locals copy the fields for the builder steps; the anonymous callback below still
        // reads the fields through the static accessors.
        Context context = this.context;
        String placementId = this.placementId;
        String mediaId = this.mediaId;
        float bidFloor = this.bidFloor;
        // The single entry 1 is the only type passed to a30.a for the imp, and the second argument
        // is null.
        int[] types = new int[1];
        types[0] = 1;
        // The builder is filled in this order: a value from w20.b(), the a30.a(context,
        // placementId) part, the imp, then three more a30 parts; a() then produces the request
        // whose own a() gives the JSON body.
        w20.a_2 requestBuilder = new w20.a_2();
        requestBuilder.a = w20.b();
        requestBuilder.a(a30.a(context, placementId));
        e30.a_2 impBuilder = new e30.a_2();
        impBuilder.a = mediaId;
        impBuilder.b = bidFloor;
        impBuilder.a(a30.a(types, null));
        requestBuilder.a(impBuilder);
        requestBuilder.a(a30.b());
        requestBuilder.a(a30.a(context));
        requestBuilder.a(a30.a());
        w20 request = requestBuilder.a();
        // request.a() is called twice, once for this log and once for the posted body, so both
        // show the same text.
        c50.a("BidRequestFactory", "the post body is " + request.a().toString());
        // The n20.b callback has two overloads: a(String) receives the response text and a(int)
        // receives an error code.
        n20.a(url, headers, request.a().toString(), new n20.b() {
            public void a(String response) {
                try {
                    // The response is parsed as JSON and narrowed through j30.a(...).a().a(). A
                    // null material counts as no bid, and malformed JSON lands in the catch below.
                    AdMaterial material = j30.a(new JSONObject(response)).a().a();
                    if (material != null) {
                        // placementId and mediaId are stamped onto the material before the 310
                        // call and before buildAdData, so both that call and the Data's adResponse
                        // see them.
                        material.placementId = getPlacementId(NativeAds.this);
                        material.mediaId = getMediaId(NativeAds.this);
                        // The elapsed time is the current time minus sStartTime; a start 850 ms
                        // earlier passes 850.
                        w30.a(getContext(NativeAds.this), 310, null, System.currentTimeMillis() - sStartTime, material);
                        final Data data = buildAdData(getContext(NativeAds.this), material);
                        // onAdLoaded receives whatever buildAdData returns, which is null when the
                        // material has no native part. It is posted to the main looper after the
                        // task that buildAdData posts for video, so the data arrives filled in.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                listener.onAdLoaded(data);
                            }
                        });
                        return;
                    }
                    // onAdFailed, here and in the two paths below, runs on whatever thread invokes
                    // the callback, unlike onAdLoaded, which is posted to the main looper.
                    listener.onAdFailed(AdError.noFillError("NO BID"));
                } catch (JSONException unused) {
                    listener.onAdFailed(AdError.internalError("Parse Result Exception"));
                }
            }

            public void a(int errorCode) {
                // n30.a turns the transport error code into the AdError handed to the listener.
                listener.onAdFailed(n30.a(errorCode));
            }
        });
    }

    /**
     * Returns null, before setting anything, when the material has no nativeMaterial. Otherwise it
     * fills the Data at once, except on the video path: there the view, adType, displayType and
     * extra tracking URLs are set later in a main-looper task, so a caller reading them right
     * after return sees the defaults.
     */
    public Data buildAdData(final Context context, final AdMaterial adMaterial) {
        Data data = new Data();
        NativeMaterial nativeMaterial = adMaterial.nativeMaterial;
        if (nativeMaterial == null) {
            return null;
        }
        data.setAdResponse(adMaterial);
        data.setTitle(nativeMaterial.title);
        data.setDesc(nativeMaterial.desc);
        data.setCallToAction(adMaterial.callToAction);
        data.setActionType(adMaterial.actionType);
        // A fallback label is chosen only when the material gave none. actionType 0 uses the first
        // fixed label; 1 uses that same label or a second one depending on v40.a for the app's
        // packageName; any other value uses a third label.
        if (TextUtils.isEmpty(data.getCallToAction())) {
            if (data.getActionType() == 0) {
                data.setCallToAction("打开");
            } else if (data.getActionType() == 1) {
                if (v40.a(this.context, adMaterial.app.packageName)) {
                    data.setCallToAction("打开");
                } else {
                    data.setCallToAction("下载");
                }
            } else {
                data.setCallToAction("查看详情");
            }
        }
        data.setIconUrl(adMaterial.iconUrl);
        data.setDeepLink(adMaterial.deepLink);
        // setClickUrls and setImpressionUrls store the material's own lists rather than copies, so
        // the addAll calls in the video task append into adMaterial.clickUrls and
        // adMaterial.impressionUrls.
        data.setClickUrls(adMaterial.clickUrls);
        data.setImpressionUrls(adMaterial.impressionUrls);
        // Video takes precedence: when it is present the images are not read at all.
        if (adMaterial.nativeMaterial.video != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    // mediaInfo comes from l40.a. Its l becomes adType, which handleClick reads,
                    // and its j and k lists are appended to the impression and click URLs.
                    final k40 mediaInfo = l40.a(context, adMaterial);
                    NathMediaView videoView = new NathMediaView(getContext(NativeAds.this));
                    videoView.setNeedReportClickTrack(false);
                    videoView.setNeedHandleClick(false);
                    videoView.setShowBottomView(false);
                    videoView.setAdMaterial(adMaterial);
                    data.setAdType(mediaInfo.l);
                    data.setAdView(videoView);
                    // The video path sets displayType 2, against 1 for the cover image below.
                    data.setDisplayType(2);
                    data.getImpressionUrls().addAll(mediaInfo.j);
                    data.getClickUrls().addAll(mediaInfo.k);
                }
            });
        } else {
            // The first image becomes the cover only when the list is non-null, non-empty and its
            // first entry is non-null; otherwise coverUrl stays null and displayType stays 0.
            ArrayList<AdImage> images = nativeMaterial.images;
            if (images != null && !images.isEmpty() && images.get(0) != null) {
                data.setCoverUrl(images.get(0).url);
                data.setDisplayType(1);
            }
        }
        return data;
    }

    /**
     * Holds one ad's display fields and its tracking state; clickTracked and impressionTracked let
     * the tracking in handleClick and trackImpression run at most once per Data. Nothing here
     * assigns advertiser, ratingText, price or store, so they stay null unless set from outside.
     */
    public class Data implements AdInfo {
        public int actionType;
        public AdMaterial adResponse;
        public String callToAction;
        public boolean clickTracked;
        public String desc;
        public View adView;
        public String coverUrl;
        public String iconUrl;
        public int displayType;
        public boolean impressionTracked;
        public String deepLink;
        public InteractionChecker interactionChecker;
        /**
         * These empty lists are replaced by the material's lists in buildAdData.
         */
        public ArrayList<String> clickUrls = new ArrayList<>();
        public ArrayList<String> impressionUrls = new ArrayList<>();
        public String title;
        public int adType;
        public String advertiser;
        public String ratingText;
        public String price;
        public String store;

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAdView(View adView) {
            this.adView = adView;
        }

        @Override
        public View getAdView() {
            return adView;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public void setDisplayType(int displayType) {
            this.displayType = displayType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        @Override
        public String getCoverUrl() {
            return coverUrl;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getAdvertiser() {
            return advertiser;
        }

        @Override
        public String getDesc() {
            return desc;
        }

        /**
         * Returns 0 when ratingText is null or empty; otherwise it parses the trimmed text, so "
         * 4.5 " gives 4.5, and text that Double.valueOf cannot parse throws NumberFormatException
         * to the caller.
         */
        @Override
        public double getRating() {
            if (TextUtils.isEmpty(ratingText)) {
                return 0;
            }
            return Double.valueOf(ratingText.trim());
        }

        @Override
        public String getIconUrl() {
            return iconUrl;
        }

        @Override
        public String getStore() {
            return store;
        }

        @Override
        public String getPrice() {
            return price;
        }

        @Override
        public String getCallToAction() {
            return callToAction;
        }

        public void setCallToAction(String callToAction) {
            this.callToAction = callToAction;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDeepLink(String deepLink) {
            this.deepLink = deepLink;
        }

        public ArrayList<String> getImpressionUrls() {
            return impressionUrls;
        }

        public void setImpressionUrls(ArrayList<String> impressionUrls) {
            this.impressionUrls = impressionUrls;
        }

        public ArrayList<String> getClickUrls() {
            return clickUrls;
        }

        public void setClickUrls(ArrayList<String> clickUrls) {
            this.clickUrls = clickUrls;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setAdResponse(AdMaterial adResponse) {
            this.adResponse = adResponse;
        }

        /**
         * Only the first call installs watchers; later calls, even with another view, do nothing
         * because interactionChecker is already set. Impressions are watched only when view is a
         * ViewGroup, while watchClicks is given view and list in every case.
         */
        public void registerViewForInteraction(View view, List<View> list, final l30 listener) {
            if (interactionChecker == null) {
                interactionChecker = new InteractionChecker(getContext(NativeAds.this));
                if (view instanceof ViewGroup) {
                    interactionChecker.watchImpression((ViewGroup) view, new k30() {
                        public void onImpression(boolean isVisible) {
                            // listener.onImpression runs on every visible callback, but
                            // trackImpression stops sending after the first.
                            if (isVisible) {
                                if (listener != null) {
                                    listener.onImpression();
                                }
                                trackImpression(Data.this);
                            }
                        }

                        public void onHide() {
                        }
                    });
                }
                interactionChecker.watchClicks(view, list, new View.OnClickListener() {
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClicked();
                        }
                        handleClick(Data.this);
                    }
                });
            }
        }

        private NativeAds getOwner() {
            return NativeAds.this;
        }

        /**
         * impressionTracked is set only after the reports, so the u30.a call and the 340 and 350
         * calls run once per Data.
         */
        private void trackImpression(Data data) {
            if (!data.impressionTracked) {
                u30.a(getContext(data.getOwner()), data.impressionUrls);
                w30.a(getContext(data.getOwner()), 340, null, data.adResponse);
                w30.a(getContext(data.getOwner()), 350, null, 0L, data.adResponse);
                data.impressionTracked = true;
            }
        }

        /**
         * Navigation runs on every click, and only the tracking block is limited to the first
         * click. adType is assigned only in the video task, so image ads keep 0 and take the t30.a
         * branch; adType 2 with a deepLink goes to s30.a, and without one to s30.b.
         */
        private void handleClick(Data data) {
            if (data.adType == 2) {
                if (!TextUtils.isEmpty(data.adResponse.deepLink)) {
                    s30.a(getContext(data.getOwner()), data.adResponse);
                } else {
                    s30.b(getContext(data.getOwner()), data.adResponse);
                }
            } else {
                t30.a(getContext(data.getOwner()), data.adResponse);
            }
            if (!data.clickTracked) {
                w30.a(getContext(data.getOwner()), 360, null, data.adResponse);
                u30.a(getContext(data.getOwner()), data.clickUrls);
                data.clickTracked = true;
            }
        }
    }

    public interface AdInfo {
        View getAdView();

        void registerViewForInteraction(View view, List<View> list, l30 listener);

        String getCoverUrl();

        double getRating();

        String getAdvertiser();

        String getCallToAction();

        String getDesc();

        String getIconUrl();

        String getPrice();

        String getStore();

        String getTitle();
    }

    public interface LoadListener {
        void onAdFailed(AdError errorCode);

        void onAdLoaded(AdInfo adInfo);
    }

    /**
     * These static accessors let the anonymous and inner classes read the owner's fields.
     */
    public static String getPlacementId(NativeAds nativeAds) {
        return nativeAds.placementId;
    }

    public static String getMediaId(NativeAds nativeAds) {
        return nativeAds.mediaId;
    }

    public static Context getContext(NativeAds nativeAds) {
        return nativeAds.context;
    }
}
