/*
 * ButterKnife binding for EarnTaskListFragment: the constructor looks up the two RecyclerViews and
 * the LinearLayout in the inflated view and assigns them to the fragment, and unbind sets those
 * fields back to null.
 */
package com.talrarel.earnmoney.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.earnmoney.R;

/**
 * Binds EarnTaskListFragment's two task grids and the new-user wrapper; unbind() clears them.
 */
public class EarnTaskListFragment_ViewBinding implements Unbinder {
    public EarnTaskListFragment target;

    @UiThread
    public EarnTaskListFragment_ViewBinding(EarnTaskListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type, and
        // the quoted text names the field in that error.
        target.recListTask = Utils.findRequiredViewAsType(source, R.id.rec_list_task, "field 'recListTask'", RecyclerView.class);
        target.recMoreTask = Utils.findRequiredViewAsType(source, R.id.rec_more_task, "field 'recMoreTask'", RecyclerView.class);
        target.linNewWrapper = Utils.findRequiredViewAsType(source, R.id.lin_new_wrapper, "field 'linNewWrapper'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarnTaskListFragment target = this.target;
        // A second unbind fails here, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recListTask = null;
        target.recMoreTask = null;
        target.linNewWrapper = null;
    }
}
