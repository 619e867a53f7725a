/*
 * Binds WithdrawRecordsActivity for Butter Knife. It fills withdrawRecordListView from the
 * withdraw_record_list id and makes a click on withdraw_record_nav_back call onNavBackClicked.
 * unbind clears that field, detaches the listener and throws if called a second time.
 */
package com.talrarel.earnmoney.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.earnmoney.R;

public class WithdrawRecordsActivity_ViewBinding implements Unbinder {
    public WithdrawRecordsActivity target;

    /**
     * Kept only so unbind can remove the back button's listener, since the activity holds no field
     * for that view.
     */
    public View navBackView;

    @UiThread
    public WithdrawRecordsActivity_ViewBinding(WithdrawRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawRecordsActivity_ViewBinding(final WithdrawRecordsActivity target, View source) {
        this.target = target;

        View view;
        target.withdrawRecordListView = Utils.findRequiredViewAsType(source, R.id.withdraw_record_list, "field 'withdrawRecordListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.withdraw_record_nav_back, "method 'onNavBackClicked'");
        navBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onNavBackClicked takes no argument, so the clicked view is not passed on.
                target.onNavBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.withdrawRecordListView = null;

        navBackView.setOnClickListener(null);
        navBackView = null;
    }
}
