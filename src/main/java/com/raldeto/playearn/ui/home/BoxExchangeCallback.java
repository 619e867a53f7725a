/*
 * Result handler for the box exchange that ClockActivity.exchangeBoxCoin starts. On success it
 * clears the activity's boxClaimable flag and keys the response's task id under
 * sp_open_box_task_id. If a context was given, it also opens a payout dialog whose x2 video hands
 * this object to BoxDoubleVideoListener for the doubled exchange. On failure it only shows a
 * toast, with the daily-limit message for codes -7 and -8 and the server message for any other
 * code.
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

public class BoxExchangeCallback extends wk0.q0 {

    public final ClockActivity activity;
    public final int reward;
    public final Context dialogContext;
    public final String coinType;

    public BoxExchangeCallback(ClockActivity activity, int reward, Context dialogContext, String coinType) {
        this.activity = activity;
        this.reward = reward;
        this.dialogContext = dialogContext;
        this.coinType = coinType;
    }

    @Override
    public void a(ll0 rsp) {
        activity.boxClaimable = false;

        xm0.b("sp_open_box_task_id", rsp.c.a.a);
        cg0.b().F(reward);
        ll0.a_2 result = rsp.c;
        vl0.a(result.c, result.d);

        // dialogContext is cast to Activity for display, so any non-null context must be an
        // Activity. ClockActivity passes itself.
        if (dialogContext != null) {
            new GetGoldCoinsGuaranteedDialog(dialogContext)
                    .setBottomFLAdUnit(vw0.h())
                    .setTitleText("恭喜获得", reward)
                    .setVideoUnit(vw0.m(), "金币翻倍")
                    .setVideoBadgeText("x2", true)
                    .setVideoPlayListener(new BoxDoubleVideoListener(this))
                    .setCloseFullFLUnit(vw0.v(), true)
                    .displaySafely((Activity) dialogContext);
        }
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
