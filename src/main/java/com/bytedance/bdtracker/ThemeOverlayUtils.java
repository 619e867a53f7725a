/*
 * Resolves Material theme overlays for views. It reads materialThemeOverlay from a view's
 * attributes and default style, then wraps the context in that overlay. Finally it re-applies any
 * theme set directly on the view, so the view's own theme takes precedence over the overlay.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayUtils {
    /**
     * Index 0 is android:theme and index 1 is the app theme attribute; resolveThemeResId reads
     * them by these positions.
     */
    public static final int[] themeAttrs;
    public static final int[] overlayAttrs;

    public ThemeOverlayUtils() {
    }

    @StyleRes
    public static int resolveThemeResId(@NonNull Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        // android:theme wins. If it is 0 and the app theme is set, the app theme id is returned;
        // if both are 0, the result is 0.
        int androidThemeResId = a.getResourceId(0, 0);
        int appCompatThemeResId = a.getResourceId(1, 0);
        a.recycle();
        return androidThemeResId != 0 ? androidThemeResId : appCompatThemeResId;
    }

    @NonNull
    public static Context createThemedContext(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        int themeOverlayResId = resolveOverlayResId(context, attrs, defStyleAttr, defStyleRes);
        // Skips wrapping when the context is already a ContextThemeWrapper with exactly this
        // overlay, so repeated calls do not stack the same overlay.
        boolean contextAlreadyThemed = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == themeOverlayResId;
        if (themeOverlayResId != 0 && !contextAlreadyThemed) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeOverlayResId);
            int androidThemeResId = resolveThemeResId(context, attrs);
            if (androidThemeResId != 0) {
                // Passing force=true lets the view's explicit theme override the values the
                // overlay has just set.
                contextThemeWrapper.getTheme().applyStyle(androidThemeResId, true);
            }

            return contextThemeWrapper;
        } else {
            return context;
        }
    }

    @StyleRes
    public static int resolveOverlayResId(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeResId = a.getResourceId(0, 0);
        a.recycle();
        return themeResId;
    }

    static {
        themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
        overlayAttrs = new int[]{R.attr.materialThemeOverlay};
    }
}
