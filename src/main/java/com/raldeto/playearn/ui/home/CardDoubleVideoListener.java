/*
 * Handles the end of the x2 video in the card payout dialog. It closes the dialog and asks
 * ClockActivity for the doubled exchange, using sp_fill_crad_task_id, the key that
 * CardExchangeCallback filled from its response.
 */
package com.raldeto.playearn.ui.home;

import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;

public class CardDoubleVideoListener extends GetGoldCoinsFourGuaranteedDialog.VideoPlayListener {

    public final CardExchangeCallback exchangeCallback;

    public CardDoubleVideoListener(CardExchangeCallback callback) {
        exchangeCallback = callback;
    }

    @Override
    public void onVideoRewarded(GetGoldCoinsFourGuaranteedDialog dialog) {
        super.onVideoRewarded(dialog);
        dialog.dismiss();

        exchangeCallback.activity.exchangeFloatCoinExt(exchangeCallback.dialogContext, exchangeCallback.coinType, "sp_fill_crad_task_id");
    }

}
