/*
 * Handles the result of a box coin exchange for HomePageFragment. On success it marks the box no
 * longer claimable, saves data.c.a.a under "sp_open_box_task_id", passes the coin amount to
 * cg0.b().F and shows a GetGoldCoinsGuaranteedDialog offering a video to double the coins; on
 * failure it passes a message to bn0.a, a fixed one for codes -7 and -8.
 */
package com.raldeto.playearn.ui.home;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xm0;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;

public class HomeBoxExchangeCallback extends wk0.q0 {

    public final HomePageFragment fragment;
    public final int coinAmount;
    public final Context context;
    public final String taskId;

    public HomeBoxExchangeCallback(HomePageFragment fragment, int coinAmount, Context context, String taskId) {
        this.fragment = fragment;
        this.coinAmount = coinAmount;
        this.context = context;
        this.taskId = taskId;
    }

    @Override
    public void a(ll0 data) {
        // Cleared before the activity check below, so the box stays unclaimable even when no
        // dialog can be shown.
        fragment.boxClaimable = false;
        xm0.b("sp_open_box_task_id", data.c.a.a);
        cg0.b().F(coinAmount);

        ll0.a_2 d = data.c;
        vl0.a(d.c, d.d);
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        // The cast requires context to be an Activity, or it throws ClassCastException.
        new GetGoldCoinsGuaranteedDialog(context)
                .setBottomFLAdUnit(vw0.j())
                .setTitleText("恭喜获得", coinAmount)
                .setVideoUnit(vw0.m(), "金币翻倍")
                .setVideoBadgeText("x2", true)
                .setVideoPlayListener(new BoxVideoListener(this))
                .setCloseFullFLUnit(vw0.v(), true)
                .displaySafely((Activity) context);
    }

    @Override
    public void a(int code, String msg) {
        if (code == -7 || code == -8) {
            bn0.a("今日金币已领完");
        } else {
            bn0.a("金币兑换失败 " + msg);
        }
    }
}
