/*
 * Listens for the full-screen close on the dialog shown by FloatCoinsExchangeCallback. After the
 * parent's handling it calls the fragment's getPetTime, which may open a red-packet dialog when
 * the reply's c.c is true.
 */
package com.lorveno.work.app.pets;

import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;

public class FourDialogCloseListener extends GetGoldCoinsFourGuaranteedDialog.OnFullCloseListener {

    public final FloatCoinsExchangeCallback callback;

    public FourDialogCloseListener(FloatCoinsExchangeCallback callback) {
        super();
        this.callback = callback;
    }

    // Refresh the pet state once the full-screen ad is closed
    @Override
    public void onClose() {
        super.onClose();


        callback.fragment.getPetTime();
    }
}
