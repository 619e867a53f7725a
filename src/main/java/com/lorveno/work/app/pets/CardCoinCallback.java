/*
 * Handles the exchange started for a slot tapped with any tag other than "1". Success sets
 * First_ClockActivity_1 to true and announces it, adds one to progress and saves the returned id
 * for doubling. It then shows a dialog whose video doubles the reward and whose full-screen close
 * leads to getPetTime. Failure shows a message chosen by code.
 */
package com.lorveno.work.app.pets;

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

public class CardCoinCallback extends wk0.q0 {

    public final PetClockActivity activity;

    public final int coins;

    public final Context context;

    public final String taskId;


    public CardCoinCallback(PetClockActivity activity, int coins, Context context,String taskId){
        super();
        this.activity = activity;
        this.coins = coins;
        this.context = context;
        this.taskId = taskId;
    }

    @Override
    public void a(ll0 result) {

        xm0.b("First_ClockActivity_1",true);
        // Posts the key string itself as an EventBus event, so subscribers that take a String can
        // react to it.
        EventBus.getDefault().post("First_ClockActivity_1");


        // Progress rises only here, on success; the click listener has already marked the tapped
        // slot done.
        activity.replaceProNum();
        xm0.b("sp_fill_crad_task_id", result.c.a.a);

        cg0.b().H(coins);

        ll0.a_2 exchangeData = result.c;
        vl0.a(exchangeData.c, exchangeData.d);
        if (context != null) {
            new GetGoldCoinsFourGuaranteedDialog(context)
                    .setBottomFLAdUnit(vw0.i())
                    .setTitleText("恭喜获得", coins)
                    .setVideoUnit(vw0.m(),"金币翻倍")
                    .setVideoBadgeText("x2", true)
                    .setVideoPlayListener(new CardVideoPlayListener(this))
                    .setCloseFullFLUnit(vw0.v(), true)
                    .setOnFullCloseListener(new CardFullCloseListener(this))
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
