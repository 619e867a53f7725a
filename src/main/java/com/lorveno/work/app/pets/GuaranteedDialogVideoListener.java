/*
 * Reacts to a rewarded video in the dialog shown by FloatCoinExchangeCallback. It dismisses that
 * dialog and asks the fragment for the extra award through exchangeFloatCoinExt. It passes the
 * callback's taskId and the key "sp_home_float_double_task_id", which the callback filled on
 * success.
 */
package com.lorveno.work.app.pets;

import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;

public class GuaranteedDialogVideoListener extends GetGoldCoinsGuaranteedDialog.VideoPlayListener {

    public final FloatCoinExchangeCallback callback;

    public GuaranteedDialogVideoListener(FloatCoinExchangeCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onVideoRewarded(GetGoldCoinsGuaranteedDialog dialog) {
        super.onVideoRewarded(dialog);
        dialog.dismiss();
        callback.fragment.exchangeFloatCoinExt(callback.taskId, "sp_home_float_double_task_id");
    }
}
