/*
 * Updates the home page check-in state when called with an ll0 result. It records the selected
 * slot's label in a de-duplicated list and advances the stored daily count ProNum. It then shows
 * the next slot's label and start time, refreshes the progress and missed-count texts, and opens a
 * reward dialog for coinAmount coins whose video listener receives this object. The int/String
 * overload only shows a message built from the code. Both read and write the fragment's fields
 * directly, so its bound views must exist when either runs.
 */
package com.raldeto.playearn.ui.home;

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

import java.util.List;

public class HomeCardExchangeCallback extends wk0.q0 {
    public final HomePageFragment fragment;
    public final int coinAmount;
    public final Context context;
    public final String taskId;

    public HomeCardExchangeCallback(HomePageFragment fragment, int coinAmount, Context context, String taskId) {
        this.fragment = fragment;
        this.coinAmount = coinAmount;
        this.context = context;
        this.taskId = taskId;
    }

    @Override
    public void a(ll0 data) {
        // -1 means no slot is selected. Otherwise the slot's label joins the list kept under
        // "Select_Btn_Str" after passing through removeDuplicate, so checking in twice on one slot
        // adds nothing.
        if (fragment.mSelect_num != -1) {
            String mSelectStr = fragment.mContentTime[fragment.mSelect_num];
            List<String> mChooseList = fragment.mSelect_Btn_Str.a("Select_Btn_Str");
            mChooseList.add(mSelectStr);
            List<String> mListAfterRemove = fragment.removeDuplicate(mChooseList);
            fragment.mSelect_Btn_Str.a("Select_Btn_Str", mListAfterRemove);
        }
        // SPStaticUtils.getInt returns -1 for a missing key, which counts as no check-in stored
        // yet, so the first check-in saves 1.
        int ProNum = SPStaticUtils.getInt("ProNum");
        if (ProNum == -1) {
            if (xm0.a("isNewUser")) {
                xl0.c().a("g_user_first_clock");
            }
            ProNum = 0;
        }
        ProNum += 1;
        // Slot 19 is the last of the 20 counted slots, so the next label wraps to slot 0. Any
        // other value, including -1, shows slot mSelect_num + 1, which must exist in both
        // mContentTime and mTimeStr.
        if (fragment.mSelect_num == 19) {
            fragment.home_page_top_btn_tv.setText(fragment.mContentTime[0] + "打卡");
            String mTimeStrTemp[] = fragment.mTimeStr[0].split("-", 2);
            fragment.home_page_tv.setText(mTimeStrTemp[0]);
        } else {
            // Morning, afternoon and evening variants of eye care, washing and drinking water
            // share one button label per activity.
            if (fragment.mContentTime[fragment.mSelect_num + 1].equals("上午护眼") || fragment.mContentTime[fragment.mSelect_num + 1].equals("下午护眼")) {
                fragment.home_page_top_btn_tv.setText("护眼打卡");
            } else if (fragment.mContentTime[fragment.mSelect_num + 1].equals("早上洗漱") || fragment.mContentTime[fragment.mSelect_num + 1].equals("晚上洗漱")) {
                fragment.home_page_top_btn_tv.setText("洗漱打卡");
            } else if (fragment.mContentTime[fragment.mSelect_num + 1].equals("上午喝水") || fragment.mContentTime[fragment.mSelect_num + 1].equals("下午喝水") || fragment.mContentTime[fragment.mSelect_num + 1].equals("晚上喝水")) {
                fragment.home_page_top_btn_tv.setText("喝水打卡");
            } else {
                fragment.home_page_top_btn_tv.setText(fragment.mContentTime[fragment.mSelect_num + 1] + "打卡");
            }
            // Split with limit 2 keeps the text before the first hyphen, e.g. "a-b-c" gives "a".
            String mTimeStrTemp[] = fragment.mTimeStr[fragment.mSelect_num + 1].split("-", 2);
            fragment.home_page_tv.setText(mTimeStrTemp[0]);
        }
        fragment.home_page_top_rb.setProgress(ProNum);
        fragment.home_page_top_tv.setText("今日打卡进度   " + ProNum + "/20");
        if (ProNum == 20) {
            fragment.home_absenteeism_num.setText("0次");
        } else {
            // Missed count is the slots up to the selected one minus the check-ins done: with
            // mSelect_num 4 and ProNum 3 this shows 2.
            fragment.home_absenteeism_num.setText((fragment.mSelect_num + 1) - ProNum + "次");
        }
        // Outside the 600 to 2399 range of currentTimes, the count and its texts are reset to 0.
        // This runs before the save, so the stored value is 0 as well.
        if (fragment.currentTimes >= 2400 || fragment.currentTimes < 600) {
            ProNum = 0;
            fragment.home_page_top_tv.setText("今日打卡进度   0/20");
            fragment.home_absenteeism_num.setText("0次");
        }
        SPStaticUtils.put("ProNum", ProNum);
        xm0.b("sp_open_crad_task_id", data.c.a.a);
        cg0.b().D(coinAmount);
        ll0.a_2 d = data.c;
        vl0.a(d.c, d.d);
        // The context is cast to Activity when the dialog is shown, so this callback must be built
        // with an Activity context or the cast throws.
        new GetGoldCoinsFourGuaranteedDialog(context)
                .setBottomFLAdUnit(vw0.i())
                .setTitleText("恭喜获得", coinAmount)
                .setVideoUnit(vw0.m(), "金币翻倍")
                .setVideoBadgeText("x2", true)
                .setVideoPlayListener(new CardVideoListener(this))
                .setCloseFullFLUnit(vw0.v(), true)
                .displaySafely((Activity) context);
    }

    @Override
    public void a(int code, String msg) {
        // Codes -7 and -8 get a fixed "today's coins are all claimed" text, and any other code
        // gets "coin exchange failed" followed by msg.
        if (code == -7 || code == -8) {
            bn0.a("今日金币已领完");
        } else {
            bn0.a("金币兑换失败 " + msg);
        }
    }
}
