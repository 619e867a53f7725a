/*
 * Turns the result of the box exchange started in PetClockActivity.exchangeBoxCoin into saved
 * state and a dialog. Success saves the activity's pending clockDay and the returned id, then
 * shows the reward dialog. Failure shows a message through bn0.a that depends on the code. The
 * activity's clockDay must already have been set by the box tap.
 */
package com.lorveno.work.app.pets;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xm0;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;

/**
 * Handles the box claim. Success records the day, which blocks a repeat claim that day, and offers a
 * doubled reward through BoxDialogVideoListener.
 */
public class BoxCoinCallback extends wk0.q0 {


    /**
     * Owner whose clockDay this callback saves and whose isTrue it clears.
     */
    public final PetClockActivity activity;

    public final int coins;

    /**
     * Must be an Activity when non-null, because the dialog is shown with a cast to Activity.
     */
    public final Context context;

    public final String taskId;

    public BoxCoinCallback(PetClockActivity activity, int coins, Context context,String taskId){
        super();
        this.activity = activity;
        this.coins = coins;
        this.context = context;
        this.taskId = taskId;
    }

    @Override
    public void a(ll0 result) {
        activity.isTrue = false;
        SPStaticUtils.put("ClockDay_1", activity.clockDay);
        // Saved under the key that BoxDialogVideoListener later passes to exchangeFloatCoinExt,
        // which reads this id back for the doubling request.
        xm0.b("sp_open_box_task_id", result.c.a.a);
        cg0.b().F(coins);

        ll0.a_2 exchangeData = result.c;
        vl0.a(exchangeData.c, exchangeData.d);
        if (context != null) {
            new GetGoldCoinsGuaranteedDialog(context)
                    .setBottomFLAdUnit(vw0.h())
                    .setTitleText("恭喜获得", coins)
                    .setVideoUnit(vw0.m(),"金币翻倍")
                    .setVideoBadgeText("x2", true)
                    .setVideoPlayListener(new BoxDialogVideoListener(this))
                    .setCloseFullFLUnit(vw0.v(), true)
                    .displaySafely((Activity)context);

        }

    }

    @Override
    public void a(int code, String msg) {
        // -7 and -8 both show that today's coins are used up; any other code shows the failure
        // text followed by msg.
        if (code == -7 || code == -8) {
            bn0.a("今日金币已领完");
        } else {
            bn0.a("金币兑换失败 " + msg);
        }
    }
}
