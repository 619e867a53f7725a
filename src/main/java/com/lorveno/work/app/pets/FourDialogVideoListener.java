/*
 * Reacts to a rewarded video in the dialog shown by FloatCoinsExchangeCallback. It dismisses that
 * dialog and requests the extra award through the fragment's exchangeFloatCoinExt. It passes the
 * callback's taskId and the key "sp_open_crad_task_id", which the callback filled on success.
 */
package com.lorveno.work.app.pets;

import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;

public class FourDialogVideoListener extends GetGoldCoinsFourGuaranteedDialog.VideoPlayListener {

    public final FloatCoinsExchangeCallback callback;

    public FourDialogVideoListener(FloatCoinsExchangeCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onVideoRewarded(GetGoldCoinsFourGuaranteedDialog dialog) {
        super.onVideoRewarded(dialog);
        dialog.dismiss();
        callback.fragment.exchangeFloatCoinExt(callback.taskId, "sp_open_crad_task_id");

    }
}
