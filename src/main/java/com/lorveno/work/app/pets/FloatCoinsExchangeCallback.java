/*
 * Handles the server reply after the timed-slot task on PetsFragment is claimed. On success it
 * records the current slot's label and the progress count, then moves the fragment's slot texts on
 * to the next slot. It also passes the reply's id under "sp_open_crad_task_id" and shows a
 * GetGoldCoinsFourGuaranteedDialog. The fragment's fields and views are written directly, so they
 * must be set by setHomeView beforehand. The dialog's two listeners carry this object and reach
 * the fragment, taskId and the saved key through it.
 */
package com.lorveno.work.app.pets;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xl0;
import com.bytedance.bdtracker.xm0;
import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;

import java.util.ArrayList;
import java.util.List;

public  class FloatCoinsExchangeCallback extends wk0.q0 {
    public final PetsFragment fragment;
    public final int coinNum;
    public final Context context;
    public final String taskId;

    public FloatCoinsExchangeCallback(PetsFragment fragment, int coinNum, Context context, String taskId) {
        super();
        this.fragment = fragment;
        this.coinNum = coinNum;
        this.context = context;
        this.taskId = taskId;
    }


    @Override
    public void a(ll0 awardResult) {
        List<String> select_Btn_pet;


        // Mark the current time slot as done
        if (fragment.mSelect_num != -1) {
            String doneLabel = fragment.mContentTime[fragment.mSelect_num];
            List<String> select_time_num = new ArrayList<>();
            select_time_num.add(doneLabel);
            select_Btn_pet = HomeClockAdapter.removeDuplicate(select_time_num);
            fragment.mSelect_Btn_Pet.a("Select_Btn_Pet", select_Btn_pet);
        }
        // SPStaticUtils.getInt returns -1 for an unset key. That case is treated as zero progress
        // done.
        int pets_pro = SPStaticUtils.getInt("ProNum_1");

        if (pets_pro == -1) {
            if (xm0.a("isNewUser")) {
                xl0.c().a("g_user_first_clock");
            }
            pets_pro = 0;
        }
        int pro = pets_pro + 1;
        // Unlike the block above, this runs even when mSelect_num is -1, and then index 0 is used.
        // Slot 19 is the last entry, so the next slot wraps around: at 22:30 the label and start
        // time come from entry 0, so next_time shows "06:00".
        if (fragment.mSelect_num == 19) {
            fragment.im_text.setText("" + fragment.mContentTime[0]);
            String[] split = fragment.mTimeStr[0].split("-", 2);
            fragment.next_time.setText(split[0]);
        } else {
            fragment.im_text.setText("" + fragment.mContentTime[fragment.mSelect_num + 1]);
            String[] split = fragment.mTimeStr[fragment.mSelect_num + 1].split("-", 2);
            fragment.next_time.setText(split[0]);
        }

        // need_task shows mSelect_num + 1 - pro, which is the slots up to now minus those done.
        // For example, slot 5 with pro 3 gives 3. When pro reaches 20, the number of slots, it
        // shows 0.
        if (pro == 20) {
            fragment.need_task.setText(0 + "\u6b21");
        } else {
            fragment.need_task.setText(fragment.mSelect_num + 1 - pro + "\u6b21");

        }


        // Before 06:00 the stored progress is reset to 0 instead of being incremented. The view
        // texts are zeroed to match.
        if (fragment.currentTimes >= 2400 || fragment.currentTimes < 600) {

            SPStaticUtils.put("ProNum_1", 0);
            fragment.pet_pro.setText(0 + "");
            fragment.need_task.setText(0 + "\u6b21");
        } else {
            SPStaticUtils.put("ProNum_1", pro);
        }

        // FourDialogVideoListener reads this key back through exchangeFloatCoinExt when the
        // doubling video is rewarded.
        xm0.b("sp_open_crad_task_id", awardResult.c.a.a);


        cg0.b().I(coinNum);

        ll0.a_2 data1 = awardResult.c;

        vl0.a(data1.c, data1.d);


        String bottomFLUnit = vw0.i();
        String videoUnit = vw0.m();

        // context is cast to Activity for display, so it must be an Activity. mHomeClick supplies
        // the fragment's getContext().
        new GetGoldCoinsFourGuaranteedDialog(context)
                .setBottomFLAdUnit(bottomFLUnit)
                .setTitleText("\u606d\u559c\u83b7\u5f97", coinNum)
                .setVideoUnit(videoUnit, "\u91d1\u5e01\u7ffb\u500d")
                .setVideoBadgeText("x2", true)
                .setVideoPlayListener(new FourDialogVideoListener(this))
                .setCloseFullFLUnit(vw0.v(), true)
                .setOnFullCloseListener(new FourDialogCloseListener(this))
                .displaySafely((Activity) context);
    }

    @Override
    public void a(int errCode, String msg) {
        if (errCode == -7 || errCode == -8) {
            bn0.a("\u4eca\u65e5\u91d1\u5e01\u5df2\u9886\u5b8c");
        } else {
            bn0.a("\u91d1\u5e01\u5151\u6362\u5931\u8d25 " + msg);
        }
    }


}
