/*
 * Once the rewarded video in a GetGoldCoinsGuaranteedDialog completes, this closes the dialog and
 * asks the callback's fragment to exchange again for the same taskId, under key
 * "sp_home_float_double_task_id".
 */
package com.raldeto.playearn.ui.home;

import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;

public class HomeFloatDoubleVideoListener extends GetGoldCoinsGuaranteedDialog.VideoPlayListener {
    public final FloatDoubleExchangeCallback callback;

    public HomeFloatDoubleVideoListener(FloatDoubleExchangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onVideoRewarded(GetGoldCoinsGuaranteedDialog dialog) {
        super.onVideoRewarded(dialog);
        dialog.dismiss();
        callback.fragment.exchangeFloatCoinExt(callback.taskId, "sp_home_float_double_task_id");
    }
}
