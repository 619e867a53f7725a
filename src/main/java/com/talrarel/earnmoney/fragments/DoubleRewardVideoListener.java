/*
 * When the reward video on a coin dialog pays out, closes that dialog and has the fragment held by
 * the given NewTaskAwardCallback submit the double award, using the award's b() and the first
 * reply's field reward.c.a.a.
 */
package com.talrarel.earnmoney.fragments;

import com.bytedance.bdtracker.ll0;
import com.lorveno.work.app.view.dialog.GetGoldCoinsDialog;

public class DoubleRewardVideoListener extends GetGoldCoinsDialog.VideoPlayListener {

    public final NewTaskAwardCallback callback;
    public final ll0 reward;

    public DoubleRewardVideoListener(NewTaskAwardCallback callback, ll0 rep) {
        this.callback = callback;
        this.reward = rep;
    }

    @Override
    public void onVideoRewarded(GetGoldCoinsDialog dialog) {
        super.onVideoRewarded(dialog);

        dialog.dismiss();
        callback.fragment.submitDoubleTask(callback.award.b(), reward.c.a.a);
    }
}
