// Stand-in for the closed obtador ad SDK: puts a loaded image into the ImageView of its ImageLoadTask, on
// the view's thread (not the real SDK).
package com.obtador.ads.core.view;

import android.graphics.Bitmap;

public final class ImageSetTask implements Runnable {
    public final ImageLoadTask task;
    public final Bitmap bitmap;

    public ImageSetTask(ImageLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (bitmap != null) {
            task.imageView.setImageBitmap(bitmap);
        }
    }
}
