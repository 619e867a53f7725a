/*
 * Handles the rewarded video in the four-coin card dialog. After the base handling it dismisses
 * the dialog and asks the fragment in HomeCardExchangeCallback for the extra exchange, using its
 * task id and the card key.
 */
package com.raldeto.playearn.ui.home;

import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;

public class CardVideoListener extends GetGoldCoinsFourGuaranteedDialog.VideoPlayListener {

    public final HomeCardExchangeCallback callback;

    public CardVideoListener(HomeCardExchangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onVideoRewarded(GetGoldCoinsFourGuaranteedDialog dialog) {
        super.onVideoRewarded(dialog);
        dialog.dismiss();
        callback.fragment.exchangeFloatCoinExt(callback.taskId, "sp_open_crad_task_id");
    }
}
