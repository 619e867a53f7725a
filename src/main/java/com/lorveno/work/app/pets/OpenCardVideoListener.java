/*
 * After the reward video in the open-card dialog, dismisses the dialog and calls
 * exchangeFloatCoinExt with the original task id and the key under which OpenCardCoinCallback
 * saved the exchange id.
 */
package com.lorveno.work.app.pets;

import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;

public class OpenCardVideoListener extends GetGoldCoinsFourGuaranteedDialog.VideoPlayListener{

    public final OpenCardCoinCallback callback;

    public OpenCardVideoListener(OpenCardCoinCallback callback){
        super();
        this.callback = callback;
    }

    @Override
    public void onVideoRewarded(GetGoldCoinsFourGuaranteedDialog dialog) {
        super.onVideoRewarded(dialog);
        dialog.dismiss();
        callback.activity.exchangeFloatCoinExt(callback.context, callback.taskId,"sp_open_crad_task_id");
    }
}
