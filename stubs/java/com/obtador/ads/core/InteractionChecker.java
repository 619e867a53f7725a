// Stand-in for the closed obtador ad SDK: watches an ad view for being shown and clicked (not the real SDK).
package com.obtador.ads.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.bytedance.bdtracker.k30;

import java.util.List;

public class InteractionChecker {
    public final Context context;

    public InteractionChecker(Context context) {
        this.context = context;
    }

    /** Tells the listener whether the view is visible once it is on screen, and when it leaves. */
    public void watchImpression(final View view, final k30 listener) {
        final Runnable check = new Runnable() {
            @Override
            public void run() {
                listener.onImpression(view.isShown() && view.getGlobalVisibleRect(new Rect()));
            }
        };
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.post(check);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                listener.onHide();
            }
        });
        if (view.isAttachedToWindow()) {
            view.post(check);
        }
    }

    /** The view and every view of the list (which may be null) report clicks to the listener. */
    public void watchClicks(View view, List<View> views, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        if (views != null) {
            for (View v : views) {
                v.setOnClickListener(listener);
            }
        }
    }
}
