/*
 * Load callback for a reward video. On success it hides the loading dialog and shows the video on
 * the given activity; on failure it only hides the dialog.
 */
package com.bytedance.bdtracker;

import com.talrarel.earnmoney.huodong.activitySecond.activity.Activity1019_24;
import com.talrarel.earnmoney.manager.RewardVideoManager;
import com.talrarel.earnmoney.view.alert.ProgressDialog;

public class RewardVideoListener implements RewardVideoManager.LoadListener {
    public final Activity1019_24 activity;

    public RewardVideoListener(Activity1019_24 activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        ProgressDialog.hideLoading();
        RewardVideoManager.getInstance(vw0.m()).show(activity);
    }

    @Override
    public void onFailed() {
        ProgressDialog.hideLoading();
    }
}
