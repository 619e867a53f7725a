/*
 * Handles the exchange started for a slot tapped with tag "1". It takes the same steps as
 * CardCoinCallback, without the First_ClockActivity_1 flag. It saves its id under
 * sp_open_crad_task_id for OpenCardVideoListener and passes coins to cg0.b().I. The dialog's
 * full-screen close leads to getPetTime through OpenCardFullCloseListener.
 */
package com.lorveno.work.app.pets;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xm0;
import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;

public class OpenCardCoinCallback extends wk0.q0 {

    public final PetClockActivity activity;
    public final int coins;
    public final Context context;
    public final String taskId;

    public OpenCardCoinCallback(PetClockActivity activity, int coins, Context context,String taskId){
        super();
        this.activity = activity;
        this.coins = coins;
        this.context = context;
        this.taskId = taskId;
    }

    @Override
    public void a(ll0 result) {
        // Runs before the null check on context, so progress rises even when no dialog is shown.
        activity.replaceProNum();
        xm0.b("sp_open_crad_task_id", result.c.a.a);

        cg0.b().I(coins);

        ll0.a_2 exchangeData = result.c;
        vl0.a(exchangeData.c, exchangeData.d);
        // The dialog's bottom, video and close units are the ones initPreLoad loads ahead when the
        // activity starts.
        if (context != null) {
            new GetGoldCoinsFourGuaranteedDialog(context)
                    .setBottomFLAdUnit(vw0.i())
                    .setTitleText("恭喜获得", coins)
                    .setVideoUnit(vw0.m(),"金币翻倍")
                    .setVideoBadgeText("x2", true)
                    .setVideoPlayListener(new OpenCardVideoListener(this))
                    .setCloseFullFLUnit(vw0.v(), true)
                    .setOnFullCloseListener(new OpenCardFullCloseListener(this))
                    .displaySafely((Activity)context);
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
