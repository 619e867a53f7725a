/*
 * After the reward video in the box dialog finishes, closes that dialog and asks the activity to
 * double the box reward, using the id that BoxCoinCallback saved under sp_open_box_task_id.
 */
package com.lorveno.work.app.pets;

import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;

public class BoxDialogVideoListener extends GetGoldCoinsGuaranteedDialog.VideoPlayListener{

    public final BoxCoinCallback callback;

    public BoxDialogVideoListener(BoxCoinCallback callback){
        super();
        this.callback = callback;
    }

    @Override
    public void onVideoRewarded(GetGoldCoinsGuaranteedDialog dialog) {

        super.onVideoRewarded(dialog);
        dialog.dismiss();
        callback.activity.exchangeFloatCoinExt(callback.context, callback.taskId,"sp_open_box_task_id");
    }
}
