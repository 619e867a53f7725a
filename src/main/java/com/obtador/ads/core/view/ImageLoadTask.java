/*
 * Background task that calls y40.a with the URL and posts an ImageSetTask carrying the result
 * through imageView.post.
 */
package com.obtador.ads.core.view;

import android.widget.ImageView;

import com.bytedance.bdtracker.y40;

public final class ImageLoadTask implements Runnable {
    public final String url;
    public final ImageView imageView;

    public ImageLoadTask(ImageAd imageAd, String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.imageView.post(new ImageSetTask(this, y40.a(this.url)));
    }
}
