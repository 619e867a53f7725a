/*
 * When the card reward dialog's full-screen close fires, asks the activity through getPetTime
 * whether a red packet can be opened.
 */
package com.lorveno.work.app.pets;

import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;

public class CardFullCloseListener extends GetGoldCoinsFourGuaranteedDialog.FullCloseListener{


    public final CardCoinCallback callback;

    public CardFullCloseListener(CardCoinCallback callback){
        super();
        this.callback = callback;
    }
    @Override
    public void onClose() {
        super.onClose();
        callback.activity.getPetTime();
    }
}
