// Stand-in for the closed obtador ad SDK: the full-screen image (or HTML) interstitial. It reports to the
// e20 listener registered under the ad's responseId (not the real SDK).
package com.obtador.ads.core.interstial.img;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.bdtracker.InterstitialListenerRegistry;
import com.bytedance.bdtracker.e20;
import com.bytedance.bdtracker.y40;
import com.obtador.ads.commons.model.ad.AdMaterial;

public class InterstitialActivity extends Activity {
    public static final String EXTRA_RESPONSE_ID = "obtador_response_id";
    public static final String EXTRA_IMAGE = "obtador_image";
    public static final String EXTRA_HTML = "obtador_html";
    public static final String EXTRA_ORIENTATION = "obtador_orientation";

    public e20 listener;

    public static void start(Context context, AdMaterial adMaterial, int orientation) {
        Intent intent = new Intent(context, InterstitialActivity.class);
        intent.putExtra(EXTRA_RESPONSE_ID, adMaterial.responseId);
        if (adMaterial.banner != null) {
            intent.putExtra(EXTRA_IMAGE, adMaterial.banner.primaryContent);
            intent.putExtra(EXTRA_HTML, adMaterial.banner.secondaryContent);
        } else if (adMaterial.nativeAd != null && !adMaterial.nativeAd.images.isEmpty()) {
            intent.putExtra(EXTRA_IMAGE, adMaterial.nativeAd.images.get(0));
        }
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
        listener = InterstitialListenerRegistry.getInstance().get(intent.getStringExtra(EXTRA_RESPONSE_ID));
        FrameLayout root = new FrameLayout(this);
        View content;
        final String image = intent.getStringExtra(EXTRA_IMAGE);
        if (!TextUtils.isEmpty(image)) {
            final ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = y40.a(image);
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }).start();
            content = imageView;
        } else {
            WebView webView = new WebView(this);
            webView.loadDataWithBaseURL(null, String.valueOf(intent.getStringExtra(EXTRA_HTML)), "text/html", "UTF-8", null);
            content = webView;
        }
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        root.addView(content, new FrameLayout.LayoutParams(-1, -1));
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
        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null && isFinishing()) {
            listener.onAdClosed();
            InterstitialListenerRegistry.getInstance().unregister(getIntent().getStringExtra(EXTRA_RESPONSE_ID));
        }
    }
}
