package com.bytedance.bdtracker;

import android.graphics.Bitmap;
import android.view.View;

import com.taurusx.ads.core.libs.image.loader.model.LoadFailure;

/**
 * Every callback is a no-op. Use it where an ImageLoadCallback is required but results are
 * ignored.
 */
public class EmptyImageLoadingListener implements ImageLoadCallback {
    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, LoadFailure failReason) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
