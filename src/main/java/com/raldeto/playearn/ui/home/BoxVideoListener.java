/*
 * Handles the rewarded video in the guaranteed-coin box dialog. After the base handling it
 * dismisses the dialog and asks the fragment in HomeBoxExchangeCallback for the extra exchange,
 * using its task id and the box key.
 */
package com.raldeto.playearn.ui.home;

import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;

public class BoxVideoListener extends GetGoldCoinsGuaranteedDialog.VideoPlayListener {
    public final HomeBoxExchangeCallback callback;

    public BoxVideoListener(HomeBoxExchangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onVideoRewarded(GetGoldCoinsGuaranteedDialog dialog) {
        super.onVideoRewarded(dialog);
        dialog.dismiss();
        callback.fragment.exchangeFloatCoinExt(callback.taskId, "sp_open_box_task_id");
    }
}
