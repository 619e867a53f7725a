/*
 * Handles the end of the x2 reward video in the box payout dialog. It closes that dialog and asks
 * ClockActivity for the doubled exchange, using sp_open_box_task_id, the key that
 * BoxExchangeCallback filled from its response.
 */
package com.raldeto.playearn.ui.home;

import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;

public class BoxDoubleVideoListener extends GetGoldCoinsGuaranteedDialog.VideoPlayListener {

    public final BoxExchangeCallback exchangeCallback;

    public BoxDoubleVideoListener(BoxExchangeCallback callback) {
        exchangeCallback = callback;
    }

    @Override
    public void onVideoRewarded(GetGoldCoinsGuaranteedDialog dialog) {
        super.onVideoRewarded(dialog);
        dialog.dismiss();

        exchangeCallback.activity.exchangeFloatCoinExt(exchangeCallback.dialogContext, exchangeCallback.coinType, "sp_open_box_task_id");
    }

}
