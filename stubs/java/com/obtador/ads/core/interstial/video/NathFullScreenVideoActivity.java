// Stand-in for the closed obtador ad SDK: the full-screen video interstitial. It reports to the l20
// listener registered under the ad's responseId (not the real SDK).
package com.obtador.ads.core.interstial.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bytedance.bdtracker.VideoListenerRegistry;
import com.bytedance.bdtracker.l20;
import com.obtador.ads.commons.model.ad.AdMaterial;

public class NathFullScreenVideoActivity extends Activity {
    public static final String EXTRA_RESPONSE_ID = "obtador_response_id";
    public static final String EXTRA_VIDEO = "obtador_video";
    public static final String EXTRA_ORIENTATION = "obtador_orientation";

    public l20 listener;

    public static void start(Context context, AdMaterial adMaterial, int orientation) {
        Intent intent = new Intent(context, NathFullScreenVideoActivity.class);
        intent.putExtra(EXTRA_RESPONSE_ID, adMaterial.responseId);
        intent.putExtra(EXTRA_VIDEO, adMaterial.nativeAd != null ? adMaterial.nativeAd.video : null);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setRequestedOrientation(intent.getIntExtra(EXTRA_ORIENTATION, 0) == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        listener = VideoListenerRegistry.getInstance().get(intent.getStringExtra(EXTRA_RESPONSE_ID));
        FrameLayout root = new FrameLayout(this);
        VideoView videoView = new VideoView(this);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (listener != null) {
                    listener.onVideoStart();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onVideoCompleted();
                }
            }
        });
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onAdClicked();
                }
                return true;
            }
        });
        root.addView(videoView, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        TextView close = new TextView(this);
        close.setText("关闭");
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        String video = intent.getStringExtra(EXTRA_VIDEO);
        if (video != null) {
            videoView.setVideoURI(Uri.parse(video));
            videoView.start();
        }
        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null && isFinishing()) {
            listener.onAdClosed();
            VideoListenerRegistry.getInstance().unregister(getIntent().getStringExtra(EXTRA_RESPONSE_ID));
        }
    }
}
