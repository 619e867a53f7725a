package com.bytedance.bdtracker;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Rounded backgrounds.
 */
public class cn0 {

    /** A background of the colour (e.g. "#FF8800") with corners of {@code radiusDp} dp. */
    public static void a(View view, String color, int radiusDp) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(color));
        background.setCornerRadius(jm0.a(view.getContext(), radiusDp));
        view.setBackground(background);
    }
}
