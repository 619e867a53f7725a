/*
 * Handles the reply to a new-user award claim started by deliverNewTaskAward. Both outcomes hide
 * the loading dialog, pass the item to hf0.d and set the fragment's dataSizeChange. Failure
 * rebuilds the lists at once and shows a toast; success books the coins and offers a coin dialog
 * whose x2 video leads, through DoubleRewardVideoListener, to submitDoubleTask.
 */
package com.talrarel.earnmoney.fragments;

import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import com.bytedance.bdtracker.hf0;
import com.bytedance.bdtracker.if0;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.vk0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xl0;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.view.alert.ProgressDialog;
import com.lorveno.work.app.view.dialog.GetGoldCoinsDialog;

public class NewTaskAwardCallback extends wk0.q0 {

    public final EarnTaskListFragment fragment;
    public final if0 award;

    public NewTaskAwardCallback(EarnTaskListFragment fragment, if0 item) {
        this.fragment = fragment;
        this.award = item;
    }

    @Override
    public void a(ll0 rep) {
        super.a(rep);

        xl0.c().a("new_user_gift_award_success", award.b());

        ProgressDialog.hideLoading();
        fragment.dataSizeChange = true;
        hf0.d(award);

        String unitId = vk0.S0().q();
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            GetGoldCoinsDialog dialog = new GetGoldCoinsDialog(fragment.getContext());
            dialog.setBottomFLAdUnit(unitId);
            dialog.setTitleText("恭喜获得", award.c());
            dialog.setContentText("翻倍赢大礼，金币送不停");
            dialog.setVideoUnit(vk0.S0().d0(), "收入翻倍");
            dialog.setVideoBadgeText("x2", true);
            // The listener keeps this callback and rep, so the fragment, the award and the reply's
            // key reach submitDoubleTask after the video.
            dialog.setVideoPlayListener(new DoubleRewardVideoListener(this, rep));
            dialog.setCloseFullFLUnit(vw0.w(), true);
            dialog.displaySafely(fragment.getActivity());
        }

        // The coins are booked even when no dialog could be shown.
        cg0.b().k(rep.c.b);
        vl0.a(rep.c.c, rep.c.d);
    }

    @Override
    public void a(int code, String error) {
        super.a(code, error);

        // On the failure path too the item goes to hf0.d, and with dataSizeChange set, the
        // initData below does a full rebuild rather than a redraw.
        hf0.d(award);
        // 标记数据已变化，重新刷新页面状态
        fragment.dataSizeChange = true;
        fragment.initData();

        ProgressDialog.hideLoading();
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            bn0.a(fragment.getString(R.string.em_get_reward_failed));
        }
    }
}
