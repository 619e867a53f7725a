package com.bytedance.bdtracker;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Thumbnails for WeChat, whose thumbData must stay within 32 KB.
 */
public class am0 {
    private static final int MAX_BYTES = 32 * 1024;

    /** The bitmap as JPEG bytes of at most 32 KB, lowering the quality and then the size as needed. */
    public static byte[] a(Bitmap bitmap) {
        Bitmap current = bitmap;
        while (true) {
            for (int quality = 90; quality >= 10; quality -= 20) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (out.size() <= MAX_BYTES || (current.getWidth() <= 1 && current.getHeight() <= 1)) {
                    return out.toByteArray();
                }
            }
            current = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() / 2),
                    Math.max(1, current.getHeight() / 2), true);
        }
    }
}
