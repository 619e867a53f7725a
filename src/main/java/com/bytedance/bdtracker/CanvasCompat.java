/*
 * Saves a translucent canvas layer across Android versions and returns the save count from
 * Canvas.saveLayerAlpha.
 */
package com.bytedance.bdtracker;

import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class CanvasCompat {
    public CanvasCompat() {
    }

    public static int saveLayerAlphaCompat(@NonNull Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        // Above API 21 the overload without flags is used; API 21 and older pass the flags value
        // 31 explicitly.
        return Build.VERSION.SDK_INT > 21 ? canvas.saveLayerAlpha(left, top, right, bottom, alpha) : canvas.saveLayerAlpha(left, top, right, bottom, alpha, 31);
    }
}
