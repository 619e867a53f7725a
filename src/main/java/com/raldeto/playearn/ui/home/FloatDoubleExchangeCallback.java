/*
 * Receives the result of the floating-bubble coin exchange that HomePageFragment.exchangeFloatCoin
 * starts. On success it saves a response value, passes the amount and response fields on, and
 * marks the tapped slot collected through saveFloatCoinInfo. If the activity is still alive, it
 * then opens a dialog that offers a video worth double coins. HomeFloatDoubleVideoListener gets
 * this object so it can reach the fragment and task id. On failure it shows one of two messages.
 */
package com.raldeto.playearn.ui.home;

import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xm0;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;

public class FloatDoubleExchangeCallback extends wk0.q0 {

    public final HomePageFragment fragment;
    public final int coinAmount;
    public final int slot;
    public final String taskId;

    public FloatDoubleExchangeCallback(HomePageFragment fragment, int coinAmount, int slot, String taskId) {
        this.fragment = fragment;
        this.coinAmount = coinAmount;
        this.slot = slot;
        this.taskId = taskId;
    }

    @Override
    public void a(ll0 data) {
        // exchangeFloatCoinExt reads its extra task code back by key, the same way the
        // red-envelope video flow reads sp_home_red_double_task_id.
        xm0.b("sp_home_float_double_task_id", data.c.a.a);
        cg0.b().E(coinAmount);
        ll0.a_2 d = data.c;
        vl0.a(d.c, d.d);
        fragment.saveFloatCoinInfo(slot);
        // The slot is saved before this check, so the bubble counts as collected even when no
        // dialog can be shown.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        new GetGoldCoinsGuaranteedDialog(fragment.getActivity())
                .setBottomFLAdUnit(vw0.h())
                .setTitleText("恭喜获得", coinAmount)
                .setVideoUnit(vw0.m(), "金币翻倍")
                .setVideoBadgeText("x2", true)
                .setVideoPlayListener(new HomeFloatDoubleVideoListener(this))
                .setCloseFullFLUnit("YOUR_FULLSCREEN_AD_UNIT_ID", true)
                .displaySafely(fragment.getActivity());
    }

    @Override
    public void a(int code, String msg) {
        // Codes -7 and -8 both show the "today's coins are used up" text. Any other code shows the
        // failure text with msg appended.
        if (code == -7 || code == -8) {
            bn0.a("今日金币已领完");

        } else {
            bn0.a("金币兑换失败 " + msg);
        }
    }
}
