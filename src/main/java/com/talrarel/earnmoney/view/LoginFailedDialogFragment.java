/*
 * Supplies the login-failed layout to BaseDialogFragment and, in initView, wires its done button
 * to onDismiss.
 */
package com.talrarel.earnmoney.view;

import android.view.View;

import com.talrarel.earnmoney.R;

/**
 * Tells the user that signing in failed.
 */
public class LoginFailedDialogFragment extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_failed;
    }

    @Override
    public void initView() {
        View view = getView();
        // Without a view the done button stays unwired.
        if (view != null) {
            view.findViewById(R.id.login_failed_done).setOnClickListener(v -> onDismiss());
        }
    }
}
