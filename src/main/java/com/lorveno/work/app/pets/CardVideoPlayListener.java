/*
 * When the reward video in the card dialog finishes, dismisses the dialog and asks for the doubled
 * reward with the id that CardCoinCallback saved under sp_fill_crad_task_id. Both uses of the key
 * must be spelled the same.
 */
package com.lorveno.work.app.pets;

import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;

public class CardVideoPlayListener extends GetGoldCoinsFourGuaranteedDialog.VideoPlayListener{

    public final CardCoinCallback callback;

    public CardVideoPlayListener(CardCoinCallback cardCoinCallback){
        super();
        this.callback = cardCoinCallback;
    }


    @Override
    public void onVideoRewarded(GetGoldCoinsFourGuaranteedDialog dialog) {
        super.onVideoRewarded(dialog);
        dialog.dismiss();
        callback.activity.exchangeFloatCoinExt(callback.context, callback.taskId,"sp_fill_crad_task_id");
    }
}
