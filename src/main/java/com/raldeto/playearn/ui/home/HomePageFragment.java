/*
 * Drives a coin-earning home screen: a daily check-in schedule of 20 time windows with a progress
 * bar, four floating coin bubbles, a timed red envelope, a once-a-day box reward and shortcuts to
 * other activities. onCreateView binds the views and sets the first bubble amounts. Every onResume
 * then re-runs the bubble, progress, schedule, red-envelope and bubble-refresh steps in a fixed
 * order. Rewards are requested through wk0.c().a with callback objects that hold this fragment and
 * call back into saveFloatCoinInfo or exchangeFloatCoinExt. Daily counters and flags are kept
 * under string keys, and initPro resets several of them when the date changes.
 */
package com.raldeto.playearn.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import com.bytedance.bdtracker.cx0;
import com.bytedance.bdtracker.dx0;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.bdtracker.fl0;
import com.bytedance.bdtracker.mz;
import com.bytedance.bdtracker.pi0;
import com.bytedance.bdtracker.uw0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xl0;
import com.bytedance.bdtracker.xm0;
import com.raldeto.playearn.R;
import com.raldeto.playearn.utils.FontUtil;
import com.talrarel.earnmoney.activities.GuessIdiomHomeActivity;
import com.talrarel.earnmoney.activities.LuckyTurntableActivity;
import com.talrarel.earnmoney.activities.MainHomeActivity;
import com.talrarel.earnmoney.activities.MainProfitActivity;
import com.talrarel.earnmoney.manager.RewardVideoManager;
import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.lorveno.work.app.fragment._BaseFragment;
import com.lorveno.work.app.view.dialog.DidNotReceiveDialog;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import me.bakumon.moneykeeper.ui.add.AddRecordActivity;

public class HomePageFragment extends _BaseFragment {
    @BindView(R.id.home_page_tv)
    public TextView home_page_tv;
    @BindView(R.id.home_page_tv_top)
    public TextView home_page_tv_top;
    @BindView(R.id.home_absenteeism_num)
    public TextView home_absenteeism_num;
    @BindView(R.id.home_absenteeism_num_top)
    public TextView home_absenteeism_num_top;
    @BindView(R.id.home_page_top_btn_tv)
    public TextView home_page_top_btn_tv;
    @BindView(R.id.home_page_top_tv)
    public TextView home_page_top_tv;
    @BindView(R.id.home_page_box)
    public ImageView home_page_box;
    @BindView(R.id.home_page_top_left_ll)
    public LinearLayout home_page_top_left_ll;
    @BindView(R.id.home_page_bottom_left_iv)
    public ImageView home_page_bottom_left_iv;
    @BindView(R.id.home_page_bottom_right_one_iv)
    public ImageView home_page_bottom_right_one_iv;
    @BindView(R.id.home_page_bottom_right_two_iv)
    public ImageView home_page_bottom_right_two_iv;
    @BindView(R.id.home_page_bottom_banner_iv)
    public ImageView home_page_bottom_banner_iv;
    @BindView(R.id.redbook_btn)
    public LinearLayout redbook_btn;
    @BindView(R.id.mRedEnvelope_ll)
    public LinearLayout mRedEnvelope_ll;
    @BindView(R.id.mRedEnvelope)
    public ImageView mRedEnvelope;
    @BindView(R.id.mRedEnvelope_tv)
    public CountdownView mRedEnvelope_tv;
    @BindView(R.id.home_page_top_rb)
    public RoundCornerProgressBar home_page_top_rb;
    @BindView(R.id.outbreak_ll)
    public ImageView outbreak_ll;
    @BindView(R.id.home_page_top_center_ll)
    public LinearLayout home_page_top_center_ll;
    @BindView(R.id.BroughtGoldCOINS)
    public TextView BroughtGoldCOINS;
    @BindView(R.id.mCardGoldCoins)
    public LinearLayout mCardGoldCoins;
    @BindView(R.id.one_coin_tv)
    public TextView one_coin_tv;
    @BindView(R.id.second_coin_tv)
    public TextView second_coin_tv;
    @BindView(R.id.third_coin_tv)
    public TextView third_coin_tv;
    @BindView(R.id.four_coin_tv)
    public TextView four_coin_tv;
    /**
     * Index into mContentTime and mTimeStr of the window that holds the current time, set by
     * setHomeView. It starts at 0 and keeps its last value when no window matches, for example at
     * 05:30, which becomes 530 and is below every start time.
     */
    public int mSelect_num;
    /**
     * Current clock time as one integer: the unpadded hour followed by the two-digit minute, so
     * 9:05 becomes 905 and 14:30 becomes 1430. setHomeView builds it and mHomeClick reads it.
     */
    public int currentTimes;
    /**
     * Zero-padded minute text shared by setHomeView and redEnvelope; each method rewrites it
     * before reading it.
     */
    public String minute;
    public Unbinder mUnbinder;
    public int clockDay;
    /**
     * Set by HomeBox each time it runs, so the value only reflects the last tap made at full
     * progress.
     */
    public Boolean boxClaimable = true;
    /**
     * The 20 check-in labels. Entry i pairs with mTimeStr[i], and the count of 20 matches the
     * "/20" shown as the progress total.
     */
    public String[] mContentTime = {"早起", "早上洗漱", "早餐", "看新闻", "上午护眼",
            "上午喝水", "午餐", "午休", "活动", "下午喝水", "下午茶", "下午护眼"
            , "上网", "冥想", "晚餐", "散步", "晚上喝水", "看电视", "晚上洗漱", "睡觉"};
    /**
     * Window bounds as H:MM or HH:MM text. setHomeView joins the hour and minute digits, so "8:00"
     * becomes 800 and "10:00" becomes 1000, which compare directly with currentTimes. Neighbouring
     * windows share an endpoint.
     */
    public String[] mTimeStr = {"06:00-07:00",
            "07:00-07:30",
            "07:30-08:00",
            "08:00-9:00",
            "9:00-10:00",
            "10:00-11:00",
            "11:00-12:00",
            "12:00-13:00",
            "13:00-14:00",
            "14:00-15:00",
            "15:00-16:00",
            "16:00-16:30",
            "16:30-17:00",
            "17:00-18:00",
            "18:00-19:00",
            "19:00-20:00",
            "20:00-20:30",
            "20:30-21:30",
            "21:30-22:00",
            "22:00-23:00"};
    /**
     * All-false initial states for the four ClockActivity lists, with 6, 3, 5 and 6 entries, which
     * sum to the 20 check-ins. initPro writes them back when a new day starts.
     */
    public Boolean[] mContentTimeBoolean = new Boolean[]{false, false, false, false, false, false};
    public Boolean[] mContentTwoTimeBoolean = new Boolean[]{false, false, false};
    public Boolean[] mContentThreeTimeBoolean = new Boolean[]{false, false, false, false, false};
    public Boolean[] mContentFourTimeBoolean = new Boolean[]{false, false, false, false, false, false};
    /**
     * setHomeView and mHomeClick get the list they compare against the current label from
     * mSelect_Btn_Str.a("Select_Btn_Str"). initPro writes null under that name on a new day.
     */
    public mz mSelect_Btn_Str;

    //悬浮金币元素
    @BindView(R.id.one_coin_group)
    public ConstraintLayout one_coin_group;
    @BindView(R.id.second_coin_group)
    public ConstraintLayout second_coin_group;
    @BindView(R.id.third_coin_group)
    public ConstraintLayout third_coin_group;
    @BindView(R.id.four_coin_group)
    public ConstraintLayout four_coin_group;

    public String wallUrl = "http://h5.17xianwan.com/try/try_list_plus.aspx";//赚钱墙

    public RewardVideoManager.RewardVideoScene rewardVideoScene = RewardVideoManager.RewardVideoScene.PHRASE_MONEY_30;

    /**
     * Amounts shown on the four bubbles. initGloadView and replseCoin refill them from the
     * cx0.r()/cx0.p() bounds, and floatCoin receives the matching one when its bubble is tapped.
     */
    public int one_coin_num, second_coin_num, third_coin_num, four_coin_num;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts loading the ad units early so they are ready when needed. vw0.m() is later passed
        // as the dialogs' video unit, and vw0.h()/vw0.v() as their bottom and close units.
        TaurusXAdLoader.loadFeedList(getActivity(), vw0.h(), 3);
        TaurusXAdLoader.loadRewardedVideo(getActivity(), vw0.m());
        TaurusXAdLoader.loadInterstitial(getActivity(), "YOUR_FULLSCREEN_AD_UNIT_ID");
        TaurusXAdLoader.loadRewardedVideo(getActivity(), vw0.s());
        TaurusXAdLoader.loadFeedList(getActivity(), vw0.i(), 3);
        TaurusXAdLoader.loadRewardedVideo(getActivity(), vw0.m());
        TaurusXAdLoader.loadInterstitial(getActivity(), vw0.v());


        TaurusXAdLoader.loadRewardedVideo(getActivity(), vw0.h());
        TaurusXAdLoader.loadInterstitial(getActivity(), vw0.v());
    }

    private void showVideo() {
        // Runs only when sp_show_ad_open_id is set, and then about 30% of the time: nextInt(100)
        // returns 0–99, anything above 29 returns, so 30 of the 100 values go on.
        if (xm0.a("sp_show_ad_open_id", false)) {
            Random random = new Random();
            int rand = random.nextInt(100);
            if (rand > 29) {
                return;
            }
            // The video plays on its own path. The coin exchange started by the same tap does not
            // wait for it or depend on it.
            RewardVideoManager.getInstance(vw0.s()).show(getContext(),
                    rewardVideoScene, new RewardVideoManager.RewardListener() {
                        @Override
                        public void onReady() {
                            // When the manager reports it is ready, the video is shown on the
                            // activity. Closing needs no follow-up.
                            RewardVideoManager.getInstance(vw0.s()).show(getActivity());
                        }

                        @Override
                        public void onClose() {

                        }
                    });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The same sp_show_ad_open_id flag that gates showVideo decides whether the guess-idiom
        // shortcut is shown.
        if (xm0.a("sp_show_ad_open_id", false)) {
            home_page_bottom_right_one_iv.setVisibility(View.VISIBLE);
        } else {
            home_page_bottom_right_one_iv.setVisibility(View.GONE);
        }
        initGloadView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound view fields must not
        // be used after this.
        mUnbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters. checkFloatCoin may reopen bubbles before replseCoin hides all of them at
        // the daily cap or refreshes them. initPro runs before setHomeView so that ProNum is
        // already reset on a new day when the missed-count text is computed.
        checkFloatCoin();
        initPro();
        setHomeView();
        redEnvelope();
        replseCoin();
    }

    private void checkFloatCoin() {
        // Returns early once sp_float_coin_award_time reaches uw0.m().j(). That is the same limit
        // that replseCoin and floatCoin compare against sp_float_coin_suspension_times.
        int times = xm0.a("sp_float_coin_award_time", 0);
        if (times >= uw0.m().j()) return;

        long lastTime = xm0.a("sp_last_suspension_coin_time", 0L);
        long current = System.currentTimeMillis();
        // Minutes since the last collected bubble. For example, 900,000 ms ago gives
        // 900000/1000/60 = 15. When this reaches uw0.m().g(), all four received flags are cleared.
        long diff = (current - lastTime) / 1000 / 60;
        boolean isReset = diff >= uw0.m().g();
        if (isReset) {
            xm0.b("sp_first_suspension_receive", false);
            xm0.b("sp_second_suspension_receive", false);
            xm0.b("sp_third_suspension_receive", false);
            xm0.b("sp_four_suspension_receive", false);
        }
        boolean received1 = xm0.a("sp_first_suspension_receive", false);
        boolean received2 = xm0.a("sp_second_suspension_receive", false);
        boolean received3 = xm0.a("sp_third_suspension_receive", false);
        boolean received4 = xm0.a("sp_four_suspension_receive", false);
        // A bubble becomes visible and clickable again if it was not collected or a reset just
        // happened. Collected bubbles keep whatever visibility they already had.
        if (!received1|| isReset) {
            one_coin_group.setVisibility(View.VISIBLE);
            one_coin_group.setClickable(true);
        }
        if (!received2|| isReset) {
            second_coin_group.setVisibility(View.VISIBLE);
            second_coin_group.setClickable(true);
        }
        if (!received3|| isReset) {
            third_coin_group.setVisibility(View.VISIBLE);
            third_coin_group.setClickable(true);
        }
        if (!received4|| isReset) {
            four_coin_group.setVisibility(View.VISIBLE);
            four_coin_group.setClickable(true);
        }
        addFloatAnim();
    }

    private void initGloadView() {
        // Each slot gets its own pi0.a(min, max) result between the cx0.r() and cx0.p() bounds, so
        // the four amounts can differ. The numbers are shown as text right away.
        mSelect_Btn_Str = new mz(getContext(), "Select_Btn_Str");
        //一开始时悬浮金币随机显示
        int min = cx0.r();
        int max = cx0.p();
        one_coin_num = pi0.a(min, max);
        one_coin_tv.setText(one_coin_num + "");
        second_coin_num = pi0.a(min, max);
        second_coin_tv.setText(second_coin_num + "");
        four_coin_num = pi0.a(min, max);
        four_coin_tv.setText(four_coin_num + "");
        third_coin_num = pi0.a(min, max);
        third_coin_tv.setText(third_coin_num + "");

        // Bold font for the headline numbers and button text, regular font for the labels.
        FontUtil.getInstance().apply(FontUtil.FontType.PingFangBold, BroughtGoldCOINS, home_absenteeism_num
                , home_page_tv, home_page_top_btn_tv);
        FontUtil.getInstance().apply(FontUtil.FontType.PingFangSimple, home_absenteeism_num_top, home_page_tv_top, home_page_top_tv);
    }

    private void initPro() {
        Calendar c = Calendar.getInstance();
        // Packs the date as year×10000 + month×100 + day. Calendar.MONTH is zero-based, so index 2
        // becomes 3 and adds 300. The value changes exactly when the calendar day does.
        int currentDay = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
        // SPStaticUtils.getInt returns -1 for a missing key, and the -1 checks below rely on that.
        int currentDay_num = SPStaticUtils.getInt("currentDay_num");
        Boolean isSelect = SPStaticUtils.getBoolean("isSelect");
        int ProNum = SPStaticUtils.getInt("ProNum");
        // -1 means progress was never saved. For a user marked isNewUser, g_user_first_clock is
        // passed to xl0.c().a, and progress is then treated as 0.
        if (ProNum == -1) {
            if (xm0.a("isNewUser")) {
                xl0.c().a("g_user_first_clock");
            }
            ProNum = 0;
        }
        if (currentDay_num == -1) {
            SPStaticUtils.put("currentDay_num", currentDay);
        }
        // On a first run currentDay_num is still -1 here, so this branch runs too. On a new day it
        // zeroes the bubble and red-envelope counters and the progress, writes null for the
        // selected list, and stores the four all-false ClockActivity lists.
        if (currentDay != currentDay_num) {
            SPStaticUtils.put("currentDay_num", currentDay);
            xm0.b("sp_float_coin_suspension_times", 0);
            xm0.b("sp_red_envelop_coin_times", 0);
            SPStaticUtils.put("ProNum", 0);
            mz selectedSlots = new mz(getActivity(), "Select_Btn_Str");
            selectedSlots.a("Select_Btn_Str", null);
            new mz(getActivity(), "ClockActivity").a("ClockActivity", Arrays.asList(mContentTimeBoolean));
            new mz(getActivity(), "ClockActivity2").a("ClockActivity2", Arrays.asList(mContentTwoTimeBoolean));
            new mz(getActivity(), "ClockActivity3").a("ClockActivity3", Arrays.asList(mContentThreeTimeBoolean));
            new mz(getActivity(), "ClockActivity4").a("ClockActivity4", Arrays.asList(mContentFourTimeBoolean));

            ProNum = 0;
        }
        // The bar and the "check-in progress n/20" text both show ProNum, the number of check-ins
        // done today.
        home_page_top_rb.setProgress(ProNum);
        home_page_top_tv.setText("今日打卡进度   " + ProNum + "/20");
    }

    private void setHomeView() {
        Calendar c = Calendar.getInstance();
        // Only the minute is padded, so 9:05 becomes "9"+"05" = 905 and 14:30 becomes 1430. This
        // matches the number form of mTimeStr.
        String hours = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
        int min = c.get(Calendar.MINUTE);
        if (min < 10) {
            minute = "0" + String.valueOf(min);
        } else {
            minute = String.valueOf(min);
        }
        int startTime;
        int endTime;
        // Every window is tested and the last match wins. A boundary time goes to the later
        // window: at 07:30 (730) windows 1 and 2 both match, and mSelect_num ends at 2.
        for (int i = 0; i <= mTimeStr.length - 1; i++) {
            String window[] = mTimeStr[i].split("-");
            String startParts[] = window[0].split(":", 2);
            String endParts[] = window[1].split(":", 2);
            currentTimes = Integer.valueOf(hours + minute);
            startTime = Integer.valueOf(startParts[0] + startParts[1]);
            endTime = Integer.valueOf(endParts[0] + endParts[1]);
            if (currentTimes >= startTime && currentTimes <= endTime) {
                mSelect_num = i;
            }
            // After 23:00 no window matches, so index 19 is forced. 2300 itself already matches
            // window 19's end bound.
            if (currentTimes > 2300 && currentTimes < 2400) {
                mSelect_num = 19;
            }
        }
        if (mSelect_num != -1) {
            List<String> mSelect_List = mSelect_Btn_Str.a("Select_Btn_Str");
            int current = c.get(Calendar.DAY_OF_MONTH);
            // Day of month stored under currentDay_str. When it differs from today, the list just
            // read is emptied before the comparison below.
            int current_last_day = SPStaticUtils.getInt("currentDay_str");
            if (current != current_last_day) {
                SPStaticUtils.put("currentDay_str", current);
                mSelect_List.clear();
            }
            // If the list has entries, each one is checked for the current label. A match means
            // the current window is done, so the button moves to the next window, wrapping from
            // index 19 to index 0. Otherwise the button shows the current window.
            if (mSelect_List.size() > 0) {
                for (int i = 0; i < mSelect_List.size(); i++) {
                    if (mSelect_List.get(i).contains(mContentTime[mSelect_num])) {
                        if (mSelect_num == 19) {
                            home_page_top_btn_tv.setText(mContentTime[0] + "打卡");
                            String mTimeStrTemp[] = mTimeStr[0].split("-", 2);
                            home_page_tv.setText(mTimeStrTemp[0]);
                        } else {
                            // Morning and afternoon variants share one button text, so each paired
                            // label maps to a single eye-care, washing or drinking check-in.
                            if (mContentTime[mSelect_num + 1].equals("上午护眼") || mContentTime[mSelect_num + 1].equals("下午护眼")) {
                                home_page_top_btn_tv.setText("护眼打卡");
                            } else if (mContentTime[mSelect_num + 1].equals("早上洗漱") || mContentTime[mSelect_num + 1].equals("晚上洗漱")) {
                                home_page_top_btn_tv.setText("洗漱打卡");
                            } else if (mContentTime[mSelect_num + 1].equals("上午喝水") || mContentTime[mSelect_num + 1].equals("下午喝水") || mContentTime[mSelect_num + 1].equals("晚上喝水")) {
                                home_page_top_btn_tv.setText("喝水打卡");
                            } else {
                                home_page_top_btn_tv.setText(mContentTime[mSelect_num + 1] + "打卡");
                            }
                            String mTimeStrTemp[] = mTimeStr[mSelect_num + 1].split("-", 2);
                            home_page_tv.setText(mTimeStrTemp[0]);
                        }
                        int ProNum = SPStaticUtils.getInt("ProNum");
                        if (ProNum == -1) {
                            if (xm0.a("isNewUser")) {
                                xl0.c().a("g_user_first_clock");
                            }
                            ProNum = 0;
                        }
                        // Missed count is the windows reached so far minus check-ins done. At
                        // index 9 with ProNum 7 it shows (9+1)-7 = 3 times. A full 20 always shows
                        // 0.
                        if (ProNum == 20) {
                            home_absenteeism_num.setText("0次");
                        } else {
                            home_absenteeism_num.setText((mSelect_num + 1) - ProNum + "次");
                        }
                        // Before 06:00 (currentTimes below 600), stored progress is set to 0 and
                        // the missed count shows 0.
                        if ((currentTimes >= 2400 || currentTimes < 600)) {

                            SPStaticUtils.put("ProNum", 0);
                            home_absenteeism_num.setText("0次");
                        }
                        // Returns after the first matching entry, so the counter code at the end
                        // of the method does not run again.
                        return;
                    } else {
                        if (mSelect_num != 19) {
                            if (mContentTime[mSelect_num].equals("上午护眼") || mContentTime[mSelect_num].equals("下午护眼")) {
                                home_page_top_btn_tv.setText("护眼打卡");
                            } else if (mContentTime[mSelect_num].equals("早上洗漱") || mContentTime[mSelect_num].equals("晚上洗漱")) {
                                home_page_top_btn_tv.setText("洗漱打卡");
                            } else if (mContentTime[mSelect_num].equals("上午喝水") || mContentTime[mSelect_num].equals("下午喝水") || mContentTime[mSelect_num].equals("晚上喝水")) {
                                home_page_top_btn_tv.setText("喝水打卡");
                            } else {
                                home_page_top_btn_tv.setText(mContentTime[mSelect_num] + "打卡");
                            }
                            String mTimeStrTemp[] = mTimeStr[mSelect_num].split("-", 2);
                            home_page_tv.setText(mTimeStrTemp[0]);
                        }
                    }
                }
            } else {
                // With an empty list, nothing is marked done yet, so the current window's label
                // and start time are shown.
                if (mContentTime[mSelect_num].equals("上午护眼") || mContentTime[mSelect_num].equals("下午护眼")) {
                    home_page_top_btn_tv.setText("护眼打卡");
                } else if (mContentTime[mSelect_num].equals("早上洗漱") || mContentTime[mSelect_num].equals("晚上洗漱")) {
                    home_page_top_btn_tv.setText("洗漱打卡");
                } else if (mContentTime[mSelect_num].equals("上午喝水") || mContentTime[mSelect_num].equals("下午喝水") || mContentTime[mSelect_num].equals("晚上喝水")) {
                    home_page_top_btn_tv.setText("喝水打卡");
                } else {
                    home_page_top_btn_tv.setText(mContentTime[mSelect_num] + "打卡");
                }
                String mTimeStrTemp[] = mTimeStr[mSelect_num].split("-", 2);
                home_page_tv.setText(mTimeStrTemp[0]);
            }
        } else {
            if (mContentTime[mSelect_num].equals("上午护眼") || mContentTime[mSelect_num].equals("下午护眼")) {
                home_page_top_btn_tv.setText("护眼打卡");
            } else if (mContentTime[mSelect_num].equals("早上洗漱") || mContentTime[mSelect_num].equals("晚上洗漱")) {
                home_page_top_btn_tv.setText("洗漱打卡");
            } else if (mContentTime[mSelect_num].equals("上午喝水") || mContentTime[mSelect_num].equals("下午喝水") || mContentTime[mSelect_num].equals("晚上喝水")) {
                home_page_top_btn_tv.setText("喝水打卡");
            } else {
                home_page_top_btn_tv.setText(mContentTime[mSelect_num] + "打卡");
            }
            String mTimeStrTemp[] = mTimeStr[mSelect_num].split("-", 2);
            home_page_tv.setText(mTimeStrTemp[0]);
        }


        // Recomputes the missed count for every path that did not return early, using the same
        // rule as the matched case.
        int ProNum = SPStaticUtils.getInt("ProNum");

        if (ProNum == -1) {
            if (xm0.a("isNewUser")) {
                xl0.c().a("g_user_first_clock");
            }
            ProNum = 0;
        }
        if (ProNum == 20) {
            home_absenteeism_num.setText("0次");
        } else {
            home_absenteeism_num.setText((mSelect_num + 1) - ProNum + "次");
        }
        if ((currentTimes >= 2400 || currentTimes < 600)) {

            SPStaticUtils.put("ProNum", 0);
            home_absenteeism_num.setText("0次");
        }
    }
    /**
     * Each bubble is made unclickable before its exchange so a second tap cannot start another
     * request. saveFloatCoinInfo hides it after success, and checkFloatCoin or replseCoin make it
     * clickable again.
     */
    @OnClick({R.id.one_coin_group, R.id.second_coin_group, R.id.third_coin_group, R.id.four_coin_group,
            R.id.home_page_bottom_banner_iv, R.id.home_page_bottom_left_iv, R.id.home_page_bottom_right_one_iv,
            R.id.home_page_bottom_right_two_iv, R.id.redbook_btn, R.id.mCardGoldCoins,
            R.id.home_page_top_center_ll, R.id.home_page_top_left_ll, R.id.home_page_box, R.id.mRedEnvelope_ll,
            R.id.outbreak_ll, R.id.home_page_outbreak_iv, R.id.home_page_add_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //悬浮金币
            case R.id.one_coin_group:
                one_coin_group.setClickable(false);
                showVideo();
                floatCoin(one_coin_num, 1);
                break;
            case R.id.second_coin_group:
                second_coin_group.setClickable(false);
                showVideo();
                floatCoin(second_coin_num, 2);
                break;
            case R.id.third_coin_group:
                third_coin_group.setClickable(false);
                showVideo();
                floatCoin(third_coin_num, 3);
                break;
            case R.id.four_coin_group:
                four_coin_group.setClickable(false);
                showVideo();
                floatCoin(four_coin_num, 4);
                break;
            case R.id.home_page_bottom_banner_iv:
                startActivity(new Intent(getActivity(), MainHomeActivity.class));
                break;
            case R.id.home_page_bottom_left_iv:
                startActivity(new Intent(getActivity(), MainProfitActivity.class));
                break;
            case R.id.home_page_bottom_right_one_iv:
                startActivity(new Intent(getActivity(), GuessIdiomHomeActivity.class));
                break;
            case R.id.home_page_bottom_right_two_iv:
                LuckyTurntableActivity.gotoLuckyTurntable(getActivity(), getString(R.string.home_lucky_ad_scene_unit));
                break;
            case R.id.redbook_btn:
                //用户点击事件(打卡时间点)
                mHomeClick();
                break;
            case R.id.mRedEnvelope_ll:
                // Remaining red-envelope countdown in milliseconds. For example, 12 min 5 s gives
                // 1000 × (12×60 + 5) = 725,000 ms, which the dialog receives as its title value.
                timeLeft = 1000 * (mRedEnvelope_tv.getMinute() * 60 + mRedEnvelope_tv.getSecond());
                DidNotReceiveDialog mDialog = new DidNotReceiveDialog(getActivity());
                mDialog.setTitleText(timeLeft).displaySafely(getActivity());
                break;
            case R.id.mCardGoldCoins:
            case R.id.home_page_top_center_ll:
            case R.id.home_page_top_left_ll:
                // The card area and both top panels all open ClockActivity.
                startActivity(new Intent(getActivity(), ClockActivity.class));
                break;
            case R.id.home_page_box:
                //必中金币盒子
                HomeBox();
                break;
            case R.id.outbreak_ll:
            case R.id.home_page_outbreak_iv:
                // Two separate views open the same activity.
                startActivity(new Intent(getActivity(), OutbreakActvity.class));
                break;
            case R.id.home_page_add_record:
                startActivity(new Intent(getActivity(), AddRecordActivity.class));
                break;
        }

    }

    //定时红包金币
    public int time;

    /**
     * Skipped once sp_red_envelop_coin_times reaches uw0.m().h(). RedEnvelopeExchangeCallback adds
     * one to that count on each success, and initPro zeroes it each day.
     */
    private void redEnvelope() {
        int currentNum = xm0.a("sp_red_envelop_coin_times", 0);
        if (currentNum >= uw0.m().h()) return;
        SPUtils timestampStore = SPUtils.getInstance("redenvelope");
        Long lastCoin = timestampStore.getLong("redenvelope", 0L);
        // Envelope amount is taken between cx0.o() and cx0.n(). The countdown listener below
        // reuses the same redCoin value when it fires.
        redCoin = pi0.a(cx0.o(), cx0.n());

        Calendar c = Calendar.getInstance();
        int min = c.get(Calendar.MINUTE);
        if (min < 10) {
            minute = "0" + String.valueOf(min);
        } else {
            minute = String.valueOf(min);
        }
        Long myCurrentTime = System.currentTimeMillis();
        if (lastCoin > 0) {
            // At least 30 minutes (1,800,000 ms) since the stored time: an envelope is requested
            // now, a full 30-minute countdown starts, and the new time is stored.
            if (myCurrentTime >= lastCoin + 30 * 60 * 1000) {
                redEnvelopeTask(redCoin, dx0.j());
                time = 30 * 60 * 1000;
                mRedEnvelope_tv.start(time);
                timestampStore.put("redenvelope", System.currentTimeMillis());
            } else {
                // Otherwise the countdown is set relative to minute 30 or 60 of the hour, less a
                // fixed 13 seconds. Minute 10 gives (1800 − 613) × 1000 = 1,187,000 ms; minute 40
                // gives (3600 − 2413) × 1000 = 1,187,000 ms.
                if (Integer.parseInt(minute) < 30) {
                    time = (1800 - (Integer.parseInt(minute) * 60 + 13)) * 1000;
                    mRedEnvelope_tv.start(time);
                } else {
                    time = (1800 * 2 - (Integer.parseInt(minute) * 60 + 13)) * 1000;
                    mRedEnvelope_tv.start(time);
                }
            }
        } else {
            // With no stored time, the first envelope is requested right away and the current time
            // becomes the reference for the 30-minute check.
            redEnvelopeTask(redCoin, dx0.j());
            if (Integer.parseInt(minute) < 30) {
                time = (1800 - (Integer.parseInt(minute) * 60 + 13)) * 1000;
                mRedEnvelope_tv.start(time);
            } else {
                time = (1800 * 2 - (Integer.parseInt(minute) * 60 + 13)) * 1000;
                mRedEnvelope_tv.start(time);
            }
            timestampStore.put("redenvelope", myCurrentTime.longValue());
        }
        // When the countdown ends, another envelope is requested, a new 30-minute cycle starts and
        // the time is stored. The listener is set again on every onResume.
        mRedEnvelope_tv.setOnCountdownEndListener(cv -> {
            redEnvelopeTask(redCoin, dx0.j());
            time = 30 * 60 * 1000;
            mRedEnvelope_tv.start(time);
            timestampStore.put("redenvelope", System.currentTimeMillis());
        });
    }

    public int redCoin;

    private void redEnvelopeTask(int coin, String task_id) {
        // Sends the coin amount and the task id with the argument 0, as every base exchange in
        // this class does. The result goes to RedEnvelopeExchangeCallback.
        wk0.c().a(getActivity(), task_id, coin, 0, new RedEnvelopeExchangeCallback(this, coin, task_id));
    }

    private void HomeBox() {
        // Acts only when progress is 20 of 20; below that, a tap does nothing.
        if (SPStaticUtils.getInt("ProNum") == 20) {
            Calendar mCalendar = Calendar.getInstance();
            clockDay = SPStaticUtils.getInt("ClockDay");
            // Compares today's packed date with ClockDay. ClockDay is rewritten on every
            // full-progress tap, so only the first tap of a day reaches HomeBoxClick; later taps
            // show the already-claimed message.
            int currentDay = mCalendar.get(Calendar.YEAR) * 10000 + (mCalendar.get(Calendar.MONTH) + 1) * 100 + mCalendar.get(Calendar.DAY_OF_MONTH);
            if (clockDay == currentDay) {
                boxClaimable = false;
            } else {
                boxClaimable = true;
                clockDay = currentDay;
            }
            SPStaticUtils.put("ClockDay", currentDay);
            if (boxClaimable) {
                HomeBoxClick();
            } else {
                bn0.a("已领取今日金币奖励");
            }
        }
    }

    public int timeLeft;

    private void HomeBoxClick() {
        // Amount comes from cx0.a() and task id from dx0.a(). HomeBoxExchangeCallback receives
        // both along with the context.
        int coinAmount = cx0.a();
        //必中金币
        String taskId = dx0.a();
        exchangeBoxCoin(getContext(), coinAmount, taskId);
    }


    //每日悬浮金币最大时
    private void replseCoin() {
        // At the daily cap all four bubbles are set INVISIBLE, which keeps their layout space.
        // They are also made clickable again, so the state is consistent once a later day lifts
        // the cap.
        int currentNum = xm0.a("sp_float_coin_suspension_times", 0);
        if (currentNum >= uw0.m().j()) {
            one_coin_group.setVisibility(View.INVISIBLE);
            second_coin_group.setVisibility(View.INVISIBLE);
            third_coin_group.setVisibility(View.INVISIBLE);
            four_coin_group.setVisibility(View.INVISIBLE);
            one_coin_group.setClickable(true);
            second_coin_group.setClickable(true);
            third_coin_group.setClickable(true);
            four_coin_group.setClickable(true);
            return;
        }
        long timeControl = System.currentTimeMillis();
        long time0 = xm0.a("sp_first_coin_time_control", 0L);
        // Refreshes at most every 5 minutes (300,000 ms), or when no time is stored yet. For
        // example, stored T shows again once now ≥ T + 300,000. All four bubbles reappear,
        // including collected ones.
        if (timeControl >= time0 + 5*60*1000|| time0 == 0) {
            xm0.b("sp_first_coin_time_control", System.currentTimeMillis());
            //一开始时悬浮金币随机显示
            int min = cx0.r();
            int max = cx0.p();
            one_coin_num = pi0.a(min, max);
            one_coin_tv.setText(one_coin_num + "");
            second_coin_num = pi0.a(min, max);
            second_coin_tv.setText(second_coin_num + "");
            four_coin_num = pi0.a(min, max);
            four_coin_tv.setText(four_coin_num + "");
            third_coin_num = pi0.a(min, max);
            third_coin_tv.setText(third_coin_num + "");

            one_coin_group.setVisibility(View.VISIBLE);
            second_coin_group.setVisibility(View.VISIBLE);
            third_coin_group.setVisibility(View.VISIBLE);
            four_coin_group.setVisibility(View.VISIBLE);
            one_coin_group.setClickable(true);
            second_coin_group.setClickable(true);
            third_coin_group.setClickable(true);
            four_coin_group.setClickable(true);
            addFloatAnim();
        }


    }

    //悬浮金币
    private void floatCoin(int coin, int slot) {
        // Reports the click event first. The daily count checked here only goes up in
        // saveFloatCoinInfo after a successful exchange, so taps that fail do not use up the
        // limit.
        xl0.c().a("click_Suspension_of_gold");
        int currentNum = xm0.a("sp_float_coin_suspension_times", 0);
        if (currentNum >= uw0.m().j()) {
            bn0.a("每天悬浮金币可玩上限" + uw0.m().j() + "次已满");
            one_coin_group.setVisibility(View.INVISIBLE);
            second_coin_group.setVisibility(View.INVISIBLE);
            third_coin_group.setVisibility(View.INVISIBLE);
            four_coin_group.setVisibility(View.INVISIBLE);
            one_coin_group.setClickable(true);
            second_coin_group.setClickable(true);
            third_coin_group.setClickable(true);
            four_coin_group.setClickable(true);
            return;
        }
        // Base bubble exchange with task id dx0.h(); FloatDoubleExchangeCallback handles the
        // result.
        exchangeFloatCoin(coin, dx0.h(), slot);
    }

    /**
     * Second exchange run after a rewarded video. The extra task code is read back by key, for
     * example sp_home_red_double_task_id saved by RedEnvelopeExchangeCallback, and sent with the
     * task id and the argument 2.
     */
    void exchangeFloatCoinExt(String taskId, String key) {
        String extra_task_code = xm0.a(key, "");
        wk0.c().a(getActivity(), taskId, extra_task_code, 2, new wk0.f0() {
            @Override
            public void a(fl0 data) {
                xl0.c().a("idiom_answer_double");
                // The amount shown comes from the response, not from the first award.
                int amount = data.c.b;
                // The dialog is skipped when the activity is gone or finishing, but the amount and
                // response fields below are still passed on.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    new GetGoldCoinsGuaranteedDialog(getActivity())
                            .setTitleText("恭喜获取", amount)
                            .setBottomFLAdUnit(vw0.h())
                            .setCloseFullFLUnit(vw0.v(), true)
                            .displaySafely(getActivity());
                }
                cg0.b().p(data.c.b);
                fl0.a_2 d = data.c;
                vl0.a(d.c, d.d);
            }

            @Override
            public void a(int code, String msg) {
                if (code == -7 || code == -8) {
                    bn0.a("今日金币已领完");
                } else {
                    bn0.a("金币兑换失败 " + msg);
                }
            }
        });
    }

    /**
     * Slots 1–4 map to the four bubbles. The running animation is cancelled and cleared before
     * hiding so it stops. A slot of 0 or less changes nothing.
     */
    void saveFloatCoinInfo(int slot) {
        if (slot == 1) {
            if (one_coin_group.getAnimation() != null) {
                one_coin_group.getAnimation().cancel();
                one_coin_group.clearAnimation();
            }
            one_coin_group.setVisibility(View.INVISIBLE);
            xm0.b("sp_first_suspension_receive", true);
        }
        if (slot == 2) {
            if (second_coin_group.getAnimation() != null) {
                second_coin_group.getAnimation().cancel();
                second_coin_group.clearAnimation();
            }
            second_coin_group.setVisibility(View.INVISIBLE);
            xm0.b("sp_second_suspension_receive", true);
        }
        if (slot == 3) {
            if (third_coin_group.getAnimation() != null) {
                third_coin_group.getAnimation().cancel();
                third_coin_group.clearAnimation();
            }
            third_coin_group.setVisibility(View.INVISIBLE);
            xm0.b("sp_third_suspension_receive", true);
        }
        if (slot == 4) {
            if (four_coin_group.getAnimation() != null) {
                four_coin_group.getAnimation().cancel();
                four_coin_group.clearAnimation();
            }
            four_coin_group.setVisibility(View.INVISIBLE);
            xm0.b("sp_four_suspension_receive", true);
        }
        // Stamps the time that checkFloatCoin measures its reset interval from, and adds one to
        // the daily count that floatCoin and replseCoin limit.
        if (slot > 0) {
            xm0.b("sp_last_suspension_coin_time", System.currentTimeMillis());
            int num = xm0.a("sp_float_coin_suspension_times", 0);
            xm0.b("sp_float_coin_suspension_times", num + 1);
        }

    }

    private void exchangeFloatCoin(int coinAmount, String taskId, int slot) {
        wk0.c().a(getActivity(), taskId, coinAmount, 0, new FloatDoubleExchangeCallback(this, coinAmount, slot, taskId));
    }

    private void exchangeBoxCoin(Context context, int coinAmount, String taskId) {
        wk0.c().a(context, taskId, coinAmount, 0, new HomeBoxExchangeCallback(this, coinAmount, context, taskId));
    }

    //卡片金币
    private void mHomeClick() {
        // Refuses when the current label is already in the selected list or the time is before
        // 06:00. Otherwise it requests a card reward between cx0.e() and cx0.d() with task
        // dx0.c(), handled by HomeCardExchangeCallback.
        List<String> mStrList = mSelect_Btn_Str.a("Select_Btn_Str");
        if (mSelect_num != -1) {
            String mSelectHomeStr = mContentTime[mSelect_num];
            if (mStrList.contains(mSelectHomeStr)) {
                bn0.a("还未到打卡时间");
            } else {
                int coinMin = cx0.e();
                int coinMax = cx0.d();
                if (currentTimes >= 2400 || currentTimes < 600) {
                    bn0.a("还未到打卡时间");
                    return;
                }
                int randomNum = pi0.a(coinMin, coinMax);
                exchangeFloatCoins(getContext(), randomNum, dx0.c());
            }
        }
    }

    private void exchangeFloatCoins(Context context, int coinAmount, String taskId) {
        wk0.c().a(context, taskId, coinAmount, 0, new HomeCardExchangeCallback(this, coinAmount, context, taskId));
    }

    /**
     * Returns a new list that keeps the first occurrence of each element in order, so [a, b, a]
     * gives [a, b]. It uses contains, so the cost grows with the square of the size. The input
     * list is not changed.
     */
    List removeDuplicate(List list) {
        List listTemp = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (!listTemp.contains(list.get(i))) {
                listTemp.add(list.get(i));
            }
        }
        return listTemp;
    }


    /**
     * Animates only the visible bubbles, and each one gets its own loaded Animation.
     * saveFloatCoinInfo can then cancel one bubble without affecting the others.
     */
    private void addFloatAnim() {
        if (one_coin_group.getVisibility() == View.VISIBLE) {
            one_coin_group.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_anim));
        }
        if (second_coin_group.getVisibility() == View.VISIBLE) {
            second_coin_group.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_anim));
        }
        if (third_coin_group.getVisibility() == View.VISIBLE) {
            third_coin_group.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_anim));
        }
        if (four_coin_group.getVisibility() == View.VISIBLE) {
            four_coin_group.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_anim));
        }
    }
}
