/*
 * Result handler for the card exchange that ClockActivity starts for slot taps whose name is not
 * "1". On success it sets the First_ClockActivity flag, posts that same string on the default
 * EventBus for any subscriber, advances the day count through replaceProNum and keys the task id
 * under sp_fill_crad_task_id. It then opens the four-variant payout dialog, whose x2 video goes to
 * CardDoubleVideoListener. Failure shows a toast only, and the count is left unchanged.
 */
package com.raldeto.playearn.ui.home;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import com.bytedance.bdtracker.ll0;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xm0;
import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;

public class CardExchangeCallback extends wk0.q0 {

    public final ClockActivity activity;
    public final int reward;
    public final Context dialogContext;
    public final String coinType;

    public CardExchangeCallback(ClockActivity activity, int reward, Context dialogContext, String coinType) {
        this.activity = activity;
        this.reward = reward;
        this.dialogContext = dialogContext;
        this.coinType = coinType;
    }

    @Override
    public void a(ll0 rsp) {
        xm0.b("First_ClockActivity", true);
        EventBus.getDefault().post("First_ClockActivity");
        activity.replaceProNum();

        xm0.b("sp_fill_crad_task_id", rsp.c.a.a);
        cg0.b().L(reward);
        ll0.a_2 result = rsp.c;
        vl0.a(result.c, result.d);

        // The dialog is shown only when a context exists, and that context is cast to Activity.
        // The count and the task id are updated before this check, so they change even without a
        // dialog.
        if (dialogContext != null) {
            new GetGoldCoinsFourGuaranteedDialog(dialogContext)
                    .setBottomFLAdUnit(vw0.i())
                    .setTitleText("恭喜获得", reward)
                    .setVideoUnit(vw0.m(), "金币翻倍")
                    .setVideoBadgeText("x2", true)
                    .setVideoPlayListener(new CardDoubleVideoListener(this))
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
