/*
 * Loads an image URL into a view through Glide, tied to an Activity.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading.
 */
public class lm0 {

    public static void a(Activity activity, String url, ImageView view) {
        // Glide refuses a destroyed Activity, so gone activities and missing views are skipped.
        if (oz.a(activity) || view == null) {
            return;
        }
        Glide.with(activity).load(url).into(view);
    }
}
