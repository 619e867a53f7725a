/*
 * Connects a ScratchCardActivity to the views of its layout for Butter Knife. The constructor
 * looks up twelve views by resource id, stores them in the activity's fields and routes clicks on
 * the back and tip images to the activity's ViewClick. The binding keeps the activity and both
 * clickable views so that unbind can later clear those fields and detach both listeners.
 */
package com.talrarel.earnmoney.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.view.ScratchView;

public class ScratchCardActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is what marks the binding as
     * cleared.
     */
    public ScratchCardActivity target;

    /**
     * Held only so unbind can remove the back image's listener; tipIvView plays the same role for
     * the tip image.
     */
    public View backIvView;

    public View tipIvView;

    @UiThread
    public ScratchCardActivity_ViewBinding(ScratchCardActivity target) {
        // Searches under the window's decor view, so every id must already be in the activity's
        // content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScratchCardActivity_ViewBinding(final ScratchCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, quoting the description string, when the id is
        // missing or the view is not of the requested class.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
        target.lightGridView = Utils.findRequiredViewAsType(source, R.id.light_gridView, "field 'lightGridView'", GridView.class);
        target.mScratchTopView = Utils.findRequiredViewAsType(source, R.id.top_scratch_view, "field 'mScratchTopView'", ScratchView.class);
        target.mScratchBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_scratch_view, "field 'mScratchBottomView'", ScratchView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'ViewClick'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // Both listeners call the same ViewClick and pass the clicked view, which is the only
        // argument that differs between the two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tip_iv, "field 'tipIv' and method 'ViewClick'");
        target.tipIv = Utils.castView(view, R.id.tip_iv, "field 'tipIv'", ImageView.class);
        tipIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        target.totalGoldIcon = Utils.findRequiredViewAsType(source, R.id.total_gold_icon_tv, "field 'totalGoldIcon'", TextView.class);
        target.cardAwardtv = Utils.findRequiredViewAsType(source, R.id.scratch_card_award_tv, "field 'cardAwardtv'", TextView.class);
        target.winSignIv = Utils.findRequiredViewAsType(source, R.id.win_sign_iv, "field 'winSignIv'", ImageView.class);
        target.handIconIv = Utils.findRequiredViewAsType(source, R.id.hand_icon, "field 'handIconIv'", ImageView.class);
        target.goldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'goldTv'", TextView.class);
        target.bottomWinTv = Utils.findRequiredViewAsType(source, R.id.bottom_win_tv, "field 'bottomWinTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScratchCardActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;
        target.lightGridView = null;
        target.mScratchTopView = null;
        target.mScratchBottomView = null;
        target.backIv = null;
        target.tipIv = null;
        target.totalGoldIcon = null;
        target.cardAwardtv = null;
        target.winSignIv = null;
        target.handIconIv = null;
        target.goldTv = null;
        target.bottomWinTv = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        backIvView.setOnClickListener(null);
        backIvView = null;
        tipIvView.setOnClickListener(null);
        tipIvView = null;
    }
}
