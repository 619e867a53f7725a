// Stand-in for the closed obtador ad SDK: a view that plays a native ad's video (not the real SDK).
package com.obtador.ads.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.bytedance.bdtracker.l20;
import com.obtador.ads.protocol.response.bid.AdMaterial;

public class NathMediaView extends FrameLayout {
    public l20 adListener;
    public boolean needHandleClick = true;
    public boolean needReportClickTrack = true;
    public boolean showBottomView = true;

    public NathMediaView(Context context) {
        super(context);
    }

    public void setAdMaterial(AdMaterial adMaterial) {
        removeAllViews();
        if (adMaterial == null || adMaterial.nativeMaterial == null || adMaterial.nativeMaterial.video == null) {
            return;
        }
        VideoView videoView = new VideoView(getContext());
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (adListener != null) {
                    adListener.onVideoStart();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (adListener != null) {
                    adListener.onVideoCompleted();
                }
            }
        });
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setVideoURI(Uri.parse(adMaterial.nativeMaterial.video));
        videoView.start();
    }

    public void setNeedHandleClick(boolean needHandleClick) {
        this.needHandleClick = needHandleClick;
    }

    public void setNeedReportClickTrack(boolean needReportClickTrack) {
        this.needReportClickTrack = needReportClickTrack;
    }

    public void setShowBottomView(boolean showBottomView) {
        this.showBottomView = showBottomView;
    }
}
