/*
 * Handles the end of the x2 video in the float payout dialog. It closes the dialog and asks
 * ClockActivity for the doubled exchange, using sp_open_crad_task_id, the key that
 * FloatExchangeCallback filled from its response.
 */
package com.raldeto.playearn.ui.home;

import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;

public class FloatDoubleVideoListener extends GetGoldCoinsFourGuaranteedDialog.VideoPlayListener {

    public final FloatExchangeCallback exchangeCallback;

    public FloatDoubleVideoListener(FloatExchangeCallback callback) {
        exchangeCallback = callback;
    }

    @Override
    public void onVideoRewarded(GetGoldCoinsFourGuaranteedDialog dialog) {
        super.onVideoRewarded(dialog);
        dialog.dismiss();

        exchangeCallback.activity.exchangeFloatCoinExt(exchangeCallback.dialogContext, exchangeCallback.coinType, "sp_open_crad_task_id");
    }

}
