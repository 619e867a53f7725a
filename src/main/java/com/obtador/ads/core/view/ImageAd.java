/*
 * Builds an image ad view: a FrameLayout sized from the material, holding an ImageView filled by a
 * background ImageLoadTask and a small text label. After the tree is built, it calls onAdLoaded on
 * b when that is set, starts impression watching with ImageImpressionListener, and installs a
 * click handler that passes clickUrls to a and calls t30.a with the context and material.
 */
package com.obtador.ads.core.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.bdtracker.e20;
import com.bytedance.bdtracker.h50;
import com.bytedance.bdtracker.q30;
import com.bytedance.bdtracker.t30;
import com.obtador.ads.core.InteractionChecker;
import com.obtador.ads.protocol.response.AdSize;
import com.obtador.ads.protocol.response.NativeMaterial;
import com.obtador.ads.protocol.response.bid.AdMaterial;

public final class ImageAd extends q30 {

    public InteractionChecker interactionChecker;
    public FrameLayout container;

    public ImageAd(Context context, AdMaterial adMaterial) {
        super(context, adMaterial);
    }

    @Override // com.bytedance.bdtracker.q30
    public final View a(String content) {
        this.container = new FrameLayout(this.a);
        // WRAP_CONTENT is kept when the material has neither adSize nor native material.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        AdSize adSize = this.c.adSize;
        if (adSize != null) {
            // adSize takes precedence over the first image's size, and each dimension is passed
            // through h50.a together with field a.
            layoutParams.width = h50.a(this.a, adSize.width);
            layoutParams.height = h50.a(this.a, this.c.adSize.height);
        } else {
            NativeMaterial nativeMaterial = this.c.nativeMaterial;
            if (nativeMaterial != null) {
                layoutParams.width = h50.a(this.a, nativeMaterial.images.get(0).width);
                layoutParams.height = h50.a(this.a, this.c.nativeMaterial.images.get(0).height);
            }
        }
        this.container.setLayoutParams(layoutParams);
        ImageView imageView = new ImageView(this.a);
        // The image is fetched on a new thread, so this method returns without waiting and the
        // result arrives later through imageView.post.
        new Thread(new ImageLoadTask(this, content, imageView)).start();
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        this.container.addView(imageView, layoutParams2);
        TextView textView = new TextView(this.a);
        textView.setText("广告");
        textView.setTextSize(8.0f);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The label goes in the bottom-start corner.
        layoutParams3.gravity = Gravity.BOTTOM | Gravity.START;
        this.container.addView(textView, layoutParams3);
        e20 listener = this.b;
        if (listener != null) {
            // onAdLoaded is called before the image has loaded, because the load thread has only
            // just been started.
            listener.onAdLoaded();
        }
        // interactionChecker is created once per ImageAd and reused if a() runs again, with each
        // run registering a new container.
        if (this.interactionChecker == null) {
            this.interactionChecker = new InteractionChecker(this.a);
        }
        this.interactionChecker.watchImpression(this.container, new ImageImpressionListener(this));
        // Each click calls onAdClicked when b is set, then passes clickUrls to a and calls t30.a;
        // nothing here limits this to the first click.
        this.container.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                e20 listener = ImageAd.this.b;
                if (listener != null) {
                    listener.onAdClicked();
                }
                ImageAd imageAd = ImageAd.this;
                imageAd.a(imageAd.c.clickUrls);
                t30.a(imageAd.a, imageAd.c);
            }
        });
        return this.container;
    }
}
