/*
 * Keeps one shared instance that loads each font type from the app's assets at most once and
 * caches the result per type, fallback included. apply sets that cached Typeface on any number of
 * text views, skipping null entries.
 */
package com.raldeto.playearn.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import java.util.EnumMap;
import java.util.Map;

/**
 * Applies the app's bundled fonts (assets/fonts: DejaVu Sans bold and regular) to text views. A
 * font that cannot be loaded falls back to the system default of the same weight.
 */
public class FontUtil {

    public enum FontType {
        PingFangBold("fonts/DejaVuSans-Bold.ttf", Typeface.DEFAULT_BOLD),
        PingFangSimple("fonts/DejaVuSans.ttf", Typeface.DEFAULT);

        public final String assetPath;
        public final Typeface fallback;

        FontType(String assetPath, Typeface fallback) {
            this.assetPath = assetPath;
            this.fallback = fallback;
        }
    }

    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile FontUtil instance;

    private final Map<FontType, Typeface> cache = new EnumMap<>(FontType.class);

    private FontUtil() {
    }

    public static FontUtil getInstance() {
        if (instance == null) {
            synchronized (FontUtil.class) {
                if (instance == null) {
                    instance = new FontUtil();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized, so two threads cannot load the same asset at once and overwrite each other's
     * cache entry.
     */
    public synchronized Typeface getTypeface(FontType type) {
        Typeface typeface = cache.get(type);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(Utils.getApp().getAssets(), type.assetPath);
            } catch (RuntimeException e) {
                typeface = type.fallback;
            }
            cache.put(type, typeface);
        }
        return typeface;
    }

    public void apply(FontType type, TextView... views) {
        Typeface typeface = getTypeface(type);
        for (TextView view : views) {
            if (view != null) {
                view.setTypeface(typeface);
            }
        }
    }
}
