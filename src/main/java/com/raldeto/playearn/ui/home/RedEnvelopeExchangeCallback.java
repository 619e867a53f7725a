/*
 * Receives the result of the timed red-envelope exchange started by
 * HomePageFragment.redEnvelopeTask. On success it saves a response value under
 * sp_home_red_double_task_id, counts the envelope and passes response fields to vl0.a. If the
 * activity is alive, it then opens a dialog whose doubling video listener reads that key back.
 * Failures with codes -7 or -8 show nothing.
 */
package com.raldeto.playearn.ui.home;

import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xm0;
import com.lorveno.work.app.view.dialog.RedEnvelopeGuaranteedDialog;

public class RedEnvelopeExchangeCallback extends wk0.q0 {
    public final HomePageFragment fragment;
    public final int coinAmount;
    public final String taskId;

    public RedEnvelopeExchangeCallback(HomePageFragment fragment, int coinAmount, String taskId) {
        this.fragment = fragment;
        this.coinAmount = coinAmount;
        this.taskId = taskId;
    }

    @Override
    public void a(ll0 data) {
        xm0.b("sp_home_red_double_task_id", data.c.a.a);
        int redNum = xm0.a("sp_red_envelop_coin_times", 0);
        // This is the count that redEnvelope compares against uw0.m().h(), and initPro resets it
        // on a new day.
        xm0.b("sp_red_envelop_coin_times", redNum + 1);
        ll0.a_2 d = data.c;
        vl0.a(d.c, d.d);
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }

        new RedEnvelopeGuaranteedDialog(fragment.getActivity())
                .setBottomFLAdUnit(vw0.l())
                .setTitleText("恭喜获得", coinAmount)
                .setVideoUnit(vw0.m(), "金币翻倍")
                .setVideoBadgeText("x2", true)
                .setVideoPlayListener(new RedEnvelopeVideoListener(this))
                .displaySafely(fragment.getActivity());
    }

    @Override
    public void a(int code, String msg) {
        if (code != -7 && code != -8) {
            bn0.a("定时红包金币兑换失败 " + msg);
        }
    }
}
