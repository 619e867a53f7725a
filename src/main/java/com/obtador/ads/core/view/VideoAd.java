/*
 * Builds a video ad view from the material. It asks l40.a for media info and returns null without
 * calling any listener when that is null. Otherwise it reports onAdLoaded, creates a NathMediaView
 * whose l20 listener forwards only clicks and closes to b, and attaches VideoImpressionListener
 * and VideoClickListener, both given the same mediaInfo for their extra URLs and click type.
 */
package com.obtador.ads.core.view;

import android.content.Context;
import android.view.View;

import com.bytedance.bdtracker.AdError;
import com.bytedance.bdtracker.e20;
import com.bytedance.bdtracker.k20;
import com.bytedance.bdtracker.k40;
import com.bytedance.bdtracker.l20;
import com.bytedance.bdtracker.l40;
import com.bytedance.bdtracker.q30;
import com.obtador.ads.core.InteractionChecker;
import com.obtador.ads.protocol.response.bid.AdMaterial;
import com.obtador.ads.widget.NathMediaView;

import java.util.ArrayList;

public final class VideoAd extends q30 {

    public NathMediaView mediaView;
    public InteractionChecker interactionChecker;
    public ArrayList<String> impressionUrls;
    public ArrayList<String> clickUrls;

    public VideoAd(Context context, AdMaterial adMaterial) {
        super(context, adMaterial);
    }

    @Override // com.bytedance.bdtracker.q30
    public final View a(String content) {
        k40 mediaInfo = l40.a(this.a, this.c);
        // A null mediaInfo returns null before onAdLoaded is called, so the caller gets neither a
        // view nor a callback.
        if (mediaInfo == null) {
            return null;
        }
        e20 listener = this.b;
        if (listener != null) {
            listener.onAdLoaded();
        }
        this.mediaView = new NathMediaView(this.a);
        // Only onAdClicked and onAdClosed are forwarded to b; the other events end here.
        this.mediaView.adListener = new l20() {

            @Override // com.bytedance.bdtracker.l20
            public final void onAdLoaded() {
            }

            @Override // com.bytedance.bdtracker.l20
            public final void onAdClicked() {
                if (VideoAd.this.b != null) {
                    VideoAd.this.b.onAdClicked();
                }
            }

            @Override // com.bytedance.bdtracker.l20
            public final void onVideoStart() {
            }

            @Override // com.bytedance.bdtracker.l20
            public final void onRewarded(k20.d dVar) {
            }

            @Override // com.bytedance.bdtracker.l20
            public final void onAdShown() {
            }

            @Override // com.bytedance.bdtracker.l20
            public final void onAdClosed() {
                if (VideoAd.this.b != null) {
                    VideoAd.this.b.onAdClosed();
                }
            }

            @Override // com.bytedance.bdtracker.l20
            public final void onAdFailedToLoad(AdError error) {
            }

            @Override // com.bytedance.bdtracker.l20
            public final void onVideoCompleted() {
            }
        };
        this.mediaView.setAdMaterial(this.c);
        this.mediaView.setNeedHandleClick(false);
        this.mediaView.setNeedReportClickTrack(false);
        // interactionChecker is created once per VideoAd and reused if a() runs again.
        if (this.interactionChecker == null) {
            this.interactionChecker = new InteractionChecker(this.a);
        }
        this.interactionChecker.watchImpression(this.mediaView, new VideoImpressionListener(this, mediaInfo));
        this.mediaView.setOnClickListener(new VideoClickListener(this, mediaInfo));
        return this.mediaView;
    }
}
