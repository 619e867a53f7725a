/*
 * When the doubling video in the red-envelope dialog is rewarded, it dismisses the dialog and asks
 * the fragment for the extra exchange, using the callback's task id and the code saved under
 * sp_home_red_double_task_id.
 */
package com.raldeto.playearn.ui.home;

import com.lorveno.work.app.view.dialog.RedEnvelopeGuaranteedDialog;

public class RedEnvelopeVideoListener extends RedEnvelopeGuaranteedDialog.VideoPlayListener {
    public final RedEnvelopeExchangeCallback callback;

    public RedEnvelopeVideoListener(RedEnvelopeExchangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onVideoRewarded(RedEnvelopeGuaranteedDialog dialog) {
        super.onVideoRewarded(dialog);
        dialog.dismiss();
        callback.fragment.exchangeFloatCoinExt(callback.taskId, "sp_home_red_double_task_id");
    }
}
