/*
 * Once the open-card dialog's full-screen close fires, runs the superclass handling and then the
 * red packet check in PetClockActivity.getPetTime.
 */
package com.lorveno.work.app.pets;

import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;

public class OpenCardFullCloseListener extends GetGoldCoinsFourGuaranteedDialog.FullCloseListener{

    public final OpenCardCoinCallback callback;

    public OpenCardFullCloseListener(OpenCardCoinCallback callback){
        super();
        this.callback = callback;
    }
    @Override
    public void onClose() {
        super.onClose();
        callback.activity.getPetTime();
    }
}
