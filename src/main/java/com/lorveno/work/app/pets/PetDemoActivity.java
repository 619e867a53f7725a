/*
 * Runs a pet screen with four floating coin bubbles and a daily schedule of twenty timed pet
 * tasks. onStart creates mSelect_Btn_Pet, which onResume then relies on. onResume checks bubble
 * state, resets per-day counters when the date changes, finds the current time slot, asks wk0 for
 * the pet level and refreshes the coin values. Tapping a bubble or the task row sends a coin
 * exchange through wk0. Its success callback writes counters under SPStaticUtils and xm0 keys and
 * opens a reward dialog. The methods share mSelect_num, currentTimes and the four coin amounts.
 */
package com.lorveno.work.app.pets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import com.bytedance.bdtracker.cx0;
import com.bytedance.bdtracker.dx0;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.il0;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.pi0;
import com.bytedance.bdtracker.qm0;
import com.bytedance.bdtracker.uw0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xl0;
import com.bytedance.bdtracker.xm0;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.R2;
import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PetDemoActivity extends AppCompatActivity {

    /**
     * Amounts shown on the four bubbles. initGloadView and replseCoin roll them, and floatCoin
     * sends them when a bubble is tapped.
     */
    public int four_coin_num;
    public int third_coin_num;
    public int second_coin_num;
    public int one_coin_num;
    public int redCoin;

    @BindView(R2.id.coin_detail_back)
    public ImageView coin_detail_back;


    @BindView(R2.id.one_coin_group)
    public ConstraintLayout one_coin_group;
    @BindView(R2.id.one_coin_tv)
    public TextView one_coin_tv;
    @BindView(R2.id.second_coin_group)
    public ConstraintLayout second_coin_group;
    @BindView(R2.id.second_coin_tv)
    public TextView second_coin_tv;
    @BindView(R2.id.third_coin_group)
    public ConstraintLayout third_coin_group;
    @BindView(R2.id.third_coin_tv)
    public TextView third_coin_tv;
    @BindView(R2.id.four_coin_group)
    public ConstraintLayout four_coin_group;
    @BindView(R2.id.four_coin_tv)
    public TextView four_coin_tv;
    @BindView(R2.id.pet_pro)
    public TextView pet_pro;
    @BindView(R2.id.ln_task)
    public LinearLayout ln_task;
    @BindView(R2.id.ln_icon)
    public LinearLayout ln_icon;
    @BindView(R2.id.iv_pet_ling)
    public ImageView iv_pet_ling;
    @BindView(R2.id.iv_pet_gua)
    public ImageView iv_pet_gua;
    @BindView(R2.id.iv_pet_ying)
    public ImageView iv_pet_ying;
    @BindView(R2.id.iv_pet_cai)
    public ImageView iv_pet_cai;
    @BindView(R2.id.home_page_top_rb)
    public ProgressBar home_page_top_rb;
    @BindView(R2.id.home_page_top_tv)
    public TextView home_page_top_tv;

    /**
     * minute is the zero-padded minute text that setHomeView joins to the hour to build
     * currentTimes.
     */
    public String minute;
    public int time, time1;
    public int clockDay;

    @BindView(R2.id.im_text)
    public TextView im_text;
    @BindView(R2.id.next_time)
    public TextView next_time;
    @BindView(R2.id.need_task)
    public TextView need_task;

    @BindView(R2.id.im_pet)
    public ImageView im_pet;

    /**
     * The four iv_pet_* images are hidden here and nothing else in this class shows them, though
     * they stay in the click binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pets);
        unbinder = ButterKnife.bind(this);
        coin_detail_back.setVisibility(View.VISIBLE);
        iv_pet_ling.setVisibility(View.GONE);
        iv_pet_gua.setVisibility(View.GONE);
        iv_pet_ying.setVisibility(View.GONE);
        iv_pet_cai.setVisibility(View.GONE);


        // Coin amounts are rolled once at creation so the bubbles have values before the first
        // resume; replseCoin may roll them again.
        initGloadView();

    }

    /**
     * One handler serves every bound view and branches on the view id. Each bubble is made
     * unclickable before its exchange starts, so a second tap cannot send a duplicate request
     * while the first is pending.
     */
    @OnClick({ R2.id.coin_detail_back, R2.id.pet_get_coin, R2.id.ln_task, R2.id.one_coin_group,  R2.id.second_coin_group,  R2.id.third_coin_group,  R2.id.four_coin_group,
    R2.id.iv_pet_ling,R2.id.iv_pet_gua,R2.id.iv_pet_ying,R2.id.iv_pet_cai})
    public void onViewCLick(View view) {
        int id = view.getId();
        if (id == R.id.one_coin_group) {
            one_coin_group.setClickable(false);
            floatCoin(one_coin_num, 1);
        } else if (id == R.id.second_coin_group) {
            second_coin_group.setClickable(false);
            floatCoin(second_coin_num, 2);
        } else if (id == R.id.third_coin_group) {
            third_coin_group.setClickable(false);
            floatCoin(third_coin_num, 3);
        } else if (id == R.id.four_coin_group) {
            four_coin_group.setClickable(false);

            floatCoin(four_coin_num, 4);
        }
        else if (id == R.id.coin_detail_back1) {
            onBackPressed();
        }
        else if (id == R.id.pet_get_coin) {
            Intent intent = new Intent(this, PetClockActivity.class);
            startActivity(intent);
        }
        else if (id == R.id.ln_task){
            mHomeClick();
        }
    }


    /**
     * Daily pet tasks and their time slots.
     */

    public Boolean isTrue = true;
    /**
     * Task labels, one per slot, index-aligned with mTimeStr (20 entries each). Some labels
     * repeat, such as 喂食 at indexes 3, 6 and 14 and 打工 at 9, 10, 12 and 13. Completion is matched
     * by label text, so finishing one such slot also makes the later slots with the same label
     * count as done for that day.
     */
    public String[] mContentTime = new String[]{"叫醒", "洗漱", "做操", "喂食", "教育", "喂水", "喂食", "哄睡", "喂水","打工","打工","投零食","打工","打工","喂食","遛弯", "跳舞", "看电视", "洗漱", "哄睡"};

    public int mSelect_num;
    public int currentTimes;
    /**
     * Slot bounds are parsed by splitting on "-" and ":" and then joining hour and minute digits.
     * For example, "08:00-9:00" becomes 800 to 900.
     */
    public String[] mTimeStr = new String[]{"06:00-07:00", "07:00-07:30", "07:30-08:00", "08:00-9:00", "9:00-10:00", "10:00-11:00", "11:00-12:00", "12:00-13:00", "13:00-14:00",
            "14:00-15:00","15:00-16:00","16:00-16:30","16:30-17:00","17:00-18:00","18:00-19:00", "19:00-20:00","20:00-20:30", "20:30-21:30", "21:30-22:00", "22:00-23:00",};

    /**
     * Default per-day flag lists of sizes 6, 3, 5 and 6. initPro hands them to qm0 under the
     * ClockActivity keys whenever the date changes.
     */
    public Boolean[] mContentTimeBoolean = new Boolean[]{false, false, false, false, false, false};
    public Boolean[] mContentTwoTimeBoolean = new Boolean[]{false, false, false};
    public Boolean[] mContentThreeTimeBoolean = new Boolean[]{false, false, false, false, false};
    public Boolean[] mContentFourTimeBoolean = new Boolean[]{false, false, false, false, false, false};


    /**
     * Called from the task row. It takes the stored list of finished labels and refuses the task
     * if the current slot's label is already in it. Otherwise it rolls an amount between cx0.i()
     * and cx0.h() and starts exchangeFloatCoins.
     */
    private void mHomeClick() {
        List<String> mSelect_Nos = mSelect_Btn_Pet.a("Select_Btn_Pet");
        if (mSelect_num != -1) {
            if (mSelect_Nos.contains(mContentTime[mSelect_num])) {
                bn0.a("还未到做任务时间");
            } else {
                int minCoin = cx0.i();
                int maxCoin = cx0.h();

                // HOUR_OF_DAY is at most 23, so currentTimes never reaches 2400. In practice this
                // gate only requires 06:00 or later; for example, 05:45 gives 545 and is refused.
                if (currentTimes < 2400 && currentTimes >= 600) {
                    int coinCount = pi0.a(minCoin, maxCoin);
                    exchangeFloatCoins(this, coinCount, dx0.e());
                } else {
                    bn0.a("还未到做任务时间");
                }
            }
        }

    }

    /**
     * Keeps the per-day state in step with the calendar date. It must run before setHomeView in
     * onResume so the slot view reads counters that are already reset.
     */
    private void initPro() {
        //  判断当前日期
        Calendar cal = Calendar.getInstance();
        // Packs the date as a yyyyMMdd integer: year*10000 + (month+1)*100 + day. Calendar months
        // start at 0, hence the +1; for example, the 5th of March adds 305.
        int currentDay = cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH);
        int currentDay_num = SPStaticUtils.getInt("currentDay_num_1");
        SPStaticUtils.getBoolean("isSelect");
        // -1 is compared here as the value for a key that was never stored; in that case, for a
        // new user, the xl0 event is sent.
        int proNum = SPStaticUtils.getInt("ProNum_1");
        if (proNum == -1) {
            if (xm0.a("isNewUser")) {
                xl0.c().a("g_user_first_clock");
            }
        }
        // On a first run this stores today before the comparison below, so the first day does not
        // trigger a reset; otherwise this line is passed over.
        if (currentDay_num == -1) {
            SPStaticUtils.put("currentDay_num_1", currentDay);
        }
        // Daily state is reset only when the date (yyyyMMdd) differs from the stored one. This covers
        // the coin claim count, the task count and the five stored lists.
        if (currentDay != currentDay_num) {
            SPStaticUtils.put("currentDay_num_1", currentDay);
            xm0.b("sp_float_coin_suspension_times_1", 0);
            SPStaticUtils.put("ProNum_1", 0);
            // The finished-label list is passed null and each flag list is passed its default
            // all-false values, each through a fresh qm0 bound to its own key.
            qm0 mClock = new qm0(this, "Select_Btn_Pet");
            mClock.a("Select_Btn_Pet", null);
            qm0 mClock1 = new qm0(this, "ClockActivity_1");
            mClock1.a("ClockActivity_1", Arrays.asList(mContentTimeBoolean));
            qm0 mClock2 = new qm0(this, "ClockActivity2_1");
            mClock2.a("ClockActivity2_1", Arrays.asList(mContentTwoTimeBoolean));
            qm0 mClock3 = new qm0(this, "ClockActivity3_1");
            mClock3.a("ClockActivity3_1", Arrays.asList(mContentThreeTimeBoolean));
            qm0 mClock4 = new qm0(this, "ClockActivity4_1");
            mClock4.a("ClockActivity4_1", Arrays.asList(mContentFourTimeBoolean));
        }
    }

    /**
     * Turns the clock into currentTimes and mSelect_num, then fills the current or next task
     * label, its start time, and the number of tasks still owed. The step count uses ProNum_1 as
     * the number already done today.
     */
    private void setHomeView() {
        String hour;
        Calendar cal = Calendar.getInstance();
        hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        int min = cal.get(Calendar.MINUTE);
        if (min < 10) {
            minute = "0" + min;
        } else {
            minute = String.valueOf(min);
        }
        // Each pass parses one slot. A later match overwrites an earlier one, so at 09:00 (900)
        // slot 3 (800-900) and slot 4 (900-1000) both match and slot 4 wins. If no slot matches,
        // such as 05:30 (530), mSelect_num keeps whatever value it already held.
        for (int i = 0; i <= mTimeStr.length - 1; i++) {
            String startText = mTimeStr[i].split("-")[0];
            String endText = mTimeStr[i].split("-")[1];
            String startHour = startText.split(":", 2)[0];
            String startMinute = startText.split(":", 2)[1];
            String endHour = endText.split(":", 2)[0];
            String endMinute = endText.split(":", 2)[1];
            // hour is not padded but minute is, so 9:05 gives "9" + "05" = 905. This keeps the
            // value comparable to the parsed bounds, such as 900 to 1000.
            currentTimes = Integer.valueOf(hour + minute);
            int mStartTime = Integer.valueOf(startHour + startMinute);
            int mEndTime = Integer.valueOf(endHour + endMinute);
            if (currentTimes >= mStartTime && currentTimes <= mEndTime) {
                mSelect_num = i;
            }
            // From 23:01 to 23:59 the current slot is pinned to the last one, index 19, past its
            // 23:00 end.
            if (currentTimes > 2300 && currentTimes < 2400) {
                mSelect_num = 19;
            }

        }


        if (mSelect_num != -1) {
            // mSelect_Btn_Pet is created in onStart; without it the method stops before showing
            // the task labels.
            if (null == mSelect_Btn_Pet) return;
            List<String> mSelect_Nos = mSelect_Btn_Pet.a("Select_Btn_Pet");
            int currentDays = cal.get(Calendar.DAY_OF_MONTH);
            int currentDay = SPStaticUtils.getInt("currentDay_str_1");
            // This check stores only the day of the month, separate from the yyyyMMdd key in
            // initPro. When it changes, the list returned here is cleared before it is read.
            if (currentDays != currentDay) {
                SPStaticUtils.put("currentDay_str_1", currentDays);
                mSelect_Nos.clear();
            }
            if (mSelect_Nos.size() > 0) {
                for (int i = 0; i < mSelect_Nos.size(); i++) {
                    String mSelect_No = mSelect_Nos.get(i).toString();
                    // The check uses contains on each stored label text. If the current slot's
                    // label has been done, the next slot is shown, wrapping from index 19 back to
                    // index 0. The method then returns, skipping the tail below.
                    if (mSelect_No.contains(mContentTime[mSelect_num])) {
                        if (mSelect_num == 19) {
                            im_text.setText("" + mContentTime[0]);
                            String mNextTime_s = mTimeStr[0];
                            String mNextTime = mNextTime_s.split("-", 2)[0];
                            next_time.setText(mNextTime);
                        } else {
                            im_text.setText("" + mContentTime[mSelect_num + 1]);
                            String mNextTime_s = mTimeStr[mSelect_num + 1];
                            String mNextTime = mNextTime_s.split("-", 2)[0];
                            next_time.setText(mNextTime);
                        }
                        int num = SPStaticUtils.getInt("ProNum_1");
                        if (num == -1) {
                            if (xm0.a("isNewUser")) {
                                xl0.c().a("g_user_first_clock");
                            }
                            num = 0;
                        }
                        if (num == 20) {
                            need_task.setText("0次");
                        } else {
                            // Tasks still owed equals slots reached so far minus tasks done. For
                            // example, at slot index 4 with ProNum_1 = 2, it shows 5 - 2 = 3次. If
                            // all 20 are done, it shows 0次.
                            need_task.setText(mSelect_num + 1 - num + "次");
                        }
                        // Before 06:00 (currentTimes below 600) the done count is zeroed and
                        // nothing is shown as owed.
                        if (currentTimes >= 2400||currentTimes < 600) {
                            SPStaticUtils.put("ProNum_1", 0);
                            need_task.setText("0次");
                        }
                        return;
                    } else {
                            im_text.setText("" + mContentTime[mSelect_num]);
                            String mNextTime_s = mTimeStr[mSelect_num];
                            String mNextTime = mNextTime_s.split("-", 2)[0];
                            next_time.setText(mNextTime);

                    }
                }
            } else {
                im_text.setText("" + mContentTime[mSelect_num]);
                String mNextTime_s = mTimeStr[mSelect_num];
                String mNextTime = mNextTime_s.split("-", 2)[0];
                next_time.setText(mNextTime);
            }
        } else {
            im_text.setText("" + mContentTime[mSelect_num]);
            String mNextTime_s = mTimeStr[mSelect_num];
            String mNextTime = mNextTime_s.split("-", 2)[0];
            next_time.setText(mNextTime);
        }

        // This is reached when the current label is not yet done, or when mSelect_num is -1; it
        // repeats the owed-count rules above.
        int num = SPStaticUtils.getInt("ProNum_1");

        if (num == -1) {
            if (xm0.a("isNewUser")) {
                xl0.c().a("g_user_first_clock");
            }
            num = 0;
        }
        if (num == 20) {
            need_task.setText("0次");
        } else {
            need_task.setText(mSelect_num + 1 - num + "次");
        }
        if (currentTimes >= 2400||currentTimes < 600) {
            SPStaticUtils.put("ProNum_1", 0);
            need_task.setText("0次");
        }


    }

    /**
     * Rolls all four bubble amounts in the cx0.s() to cx0.q() range and writes each to its label.
     */
    private void initGloadView() {
        int minCoin = cx0.s();
        int maxCoin = cx0.q();
        one_coin_num = pi0.a(minCoin, maxCoin);
        one_coin_tv.setText("" + one_coin_num);
        second_coin_num = pi0.a(minCoin, maxCoin);
        second_coin_tv.setText("" + second_coin_num);
        four_coin_num = pi0.a(minCoin, maxCoin);
        four_coin_tv.setText("" + four_coin_num);
        third_coin_num = pi0.a(minCoin, maxCoin);
        third_coin_tv.setText("" + third_coin_num);

    }

    /**
     * Returns at once when the stored award count reaches uw0.m().j(). Otherwise, once the
     * cooldown has passed, it clears the four per-bubble received flags and shows every bubble
     * that is unclaimed or past cooldown. Bubbles already claimed within the cooldown keep their
     * current visibility.
     */
    private void checkFloatCoin() {
        if (xm0.a("sp_float_coin_award_time", 0) >= uw0.m().j())
            return;
        //  获取上一次领取时间
        long last_time = xm0.a("sp_last_suspension_coin_time_1", 0L);
        // Elapsed whole minutes use integer division; for example, 179999 ms since the last claim
        // counts as 2 minutes. When no claim time is stored, last_time is 0, so the cooldown has
        // passed.
        boolean result = (System.currentTimeMillis() - last_time) / 1000 / 60 >= uw0.m().g();
        if (result) {
            xm0.b("sp_first_suspension_receive_1", false);
            xm0.b("sp_second_suspension_receive_1", false);
            xm0.b("sp_third_suspension_receive_1", false);
            xm0.b("sp_four_suspension_receive_1", false);
        }
        boolean one = xm0.a("sp_first_suspension_receive_1", false);
        boolean two = xm0.a("sp_second_suspension_receive_1", false);
        boolean three = xm0.a("sp_third_suspension_receive_1", false);
        boolean four = xm0.a("sp_four_suspension_receive_1", false);

        if (!one || result) {
            one_coin_group.setVisibility(View.VISIBLE);
            one_coin_group.setClickable(true);
        }
        if (!two || result) {
            second_coin_group.setVisibility(View.VISIBLE);
            second_coin_group.setClickable(true);
        }

        if (!three || result) {
            third_coin_group.setVisibility(View.VISIBLE);
            third_coin_group.setClickable(true);
        }
        if (!four || result) {
            four_coin_group.setVisibility(View.VISIBLE);
            four_coin_group.setClickable(true);
        }
        addFloatAnim();

    }

    /**
     * Order matters. initPro may zero the daily suspension count that replseCoin then checks, and
     * setHomeView needs mSelect_Btn_Pet from onStart.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkFloatCoin();
        initPro();
        setHomeView();
        selectPetTime();
        replseCoin();

    }

    /**
     * The finished-label store is recreated on every start, before onResume reads it.
     */
    @Override
    public void onStart() {
        super.onStart();
        mSelect_Btn_Pet = new qm0(this, "Select_Btn_Pet");
    }

    /**
     * When the daily bubble limit uw0.m().k() is reached, all bubbles are hidden. Otherwise, at
     * most every five minutes, the amounts are rerolled and all four bubbles are shown and
     * animated again, including ones already claimed.
     */
    private void replseCoin() {
        if (xm0.a("sp_float_coin_suspension_times_1", 0) >= uw0.m().k()) {
            one_coin_group.setVisibility(View.INVISIBLE);
            second_coin_group.setVisibility(View.INVISIBLE);
            third_coin_group.setVisibility(View.INVISIBLE);
            four_coin_group.setVisibility(View.INVISIBLE);

            one_coin_group.setClickable(true);
            second_coin_group.setClickable(true);
            third_coin_group.setClickable(true);
            four_coin_group.setClickable(true);
        } else {
            long currentTime = System.currentTimeMillis();
            long firstTime = xm0.a("sp_first_coin_time_control_1", 0L);
            // 300000 ms is 5 minutes. A stored time of 0 means no refresh has happened yet, so the
            // first resume always rerolls and stores the current time.
            if (currentTime >= (firstTime + 300000) || firstTime == 0) {
                long first_coin_time = System.currentTimeMillis();
                xm0.b("sp_first_coin_time_control_1", first_coin_time);
                int minCoin = cx0.s();
                int maxCoin = cx0.q();
                one_coin_num = pi0.a(minCoin, maxCoin);
                one_coin_tv.setText("" + one_coin_num);
                second_coin_num = pi0.a(minCoin, maxCoin);
                second_coin_tv.setText("" + second_coin_num);
                four_coin_num = pi0.a(minCoin, maxCoin);
                four_coin_tv.setText("" + four_coin_num);
                third_coin_num = pi0.a(minCoin, maxCoin);
                third_coin_tv.setText("" + third_coin_num);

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

    }

    /**
     * Only visible bubbles get the float animation, so hidden or claimed ones stay still.
     */
    private void addFloatAnim() {
        if (one_coin_group.getVisibility() == View.VISIBLE)
            one_coin_group.startAnimation(AnimationUtils.loadAnimation(this, R.anim.step_coin_anim));
        if (second_coin_group.getVisibility() == View.VISIBLE)
            second_coin_group.startAnimation(AnimationUtils.loadAnimation(this, R.anim.step_coin_anim));
        if (third_coin_group.getVisibility() == View.VISIBLE)
            third_coin_group.startAnimation(AnimationUtils.loadAnimation(this, R.anim.step_coin_anim));
        if (four_coin_group.getVisibility() == View.VISIBLE)
            four_coin_group.startAnimation(AnimationUtils.loadAnimation(this, R.anim.step_coin_anim));
    }


    /**
     * position is 1 to 4 and names the bubble, so saveFloatCoinInfo can hide it after a successful
     * exchange. A failure leaves that bubble unclickable until a later resume restores it.
     */
    private void floatCoin(int coinNum, int position) {
        xl0.c().a("click_Suspension_of_gold");
        // At the daily limit the bubbles are hidden and made clickable again instead of exchanged,
        // so a tap only shows the limit message.
        if (xm0.a("sp_float_coin_suspension_times_1", 0) >= uw0.m().k()) {
            bn0.a("每天悬浮金币可玩上限28次已满");
            one_coin_group.setVisibility(View.INVISIBLE);
            second_coin_group.setVisibility(View.INVISIBLE);
            third_coin_group.setVisibility(View.INVISIBLE);
            four_coin_group.setVisibility(View.INVISIBLE);

            one_coin_group.setClickable(true);
            second_coin_group.setClickable(true);
            third_coin_group.setClickable(true);
            four_coin_group.setClickable(true);

        } else {
            exchangeFloatCoin(coinNum, dx0.i(), position);
        }
    }


    /**
     * On success it records the task id and amount, hides the tapped bubble and counts the claim.
     * The dialog opens only if the activity is not finishing, so a late callback does not open a
     * window on a closing screen.
     */
    private void exchangeFloatCoin(int coinNum, String taskId, int position) {
        wk0.c().a(this, taskId, coinNum, 0, new wk0.q0() {
            @Override
            public void a(ll0 data) {

                xm0.b("sp_home_float_double_task_id", data.c.a.a);
                cg0.b().E(coinNum);
                ll0.a_2 coinInfo = data.c;
                vl0.a( coinInfo.c, coinInfo.d);

                saveFloatCoinInfo(position);

                if (isFinishing())
                    return;

                new GetGoldCoinsGuaranteedDialog(PetDemoActivity.this)
                        .setBottomFLAdUnit(vw0.h())
                        .setTitleText("恭喜获得", coinNum)
                        .setVideoUnit(vw0.m(), "金币翻倍")
                        .setVideoBadgeText("x2", true)
                        .setCloseFullFLUnit("YOUR_CLOSE_FULL_AD_UNIT_ID", true)
                        .displaySafely(PetDemoActivity.this);
            }

            @Override
            public void a(int code, String msg) {
                // Codes -7 and -8 show the "all coins claimed today" message; any other failure
                // shows the server message.
                if (code == -7 || code == -8) {
                    bn0.a("今日金币已领完");
                } else {
                    bn0.a("金币兑换失败 " + msg);
                }
            }
        });
    }

    public Boolean isBack = false;

    /**
     * Rewards the current timed task. On success it records the slot's label as done, advances
     * ProNum_1 by one, moves the display to the next slot, and opens a dialog. When that dialog's
     * full-screen close fires, it reloads the pet level through getPetTime.
     */
    private void exchangeFloatCoins(Context context, int coinNum, String taskId) {
        wk0.c().a(context, taskId, coinNum, 0, new wk0.q0() {
            @Override
            public void a(ll0 data) {
                // A single-element list holding the current label is run through removeDuplicate
                // and passed to mSelect_Btn_Pet under the same key.
                if (mSelect_num != -1) {
                    String mSelect_No = mContentTime[mSelect_num].toString();

                    List<String> temp = new ArrayList<>();
                    temp.add(mSelect_No);
                    List<String> uniqueList = HomeClockAdapter.removeDuplicate(temp);
                    mSelect_Btn_Pet.a("Select_Btn_Pet", uniqueList);
                }


                // proNum is read from storage again here, not from the screen, so the increment
                // builds on the stored count; -1 for a missing key counts as 0.
                int proNum = SPStaticUtils.getInt("ProNum_1");
                if (proNum == -1) {
                    if (xm0.a("isNewUser")) {
                        xl0.c().a("g_user_first_clock");
                    }
                    proNum = 0;
                }
                int newProNum = proNum + 1;
                // Shows the next task, wrapping from the last slot (19) to the first slot (0) so
                // the index stays within the 20-entry arrays.
                if (mSelect_num == 19) {
                    im_text.setText("" + mContentTime[0]);
                    String mNextTime_s = mTimeStr[0];
                    String mNextTime = mNextTime_s.split("-", 2)[0];
                    next_time.setText(mNextTime);

                } else {
                    im_text.setText("" + mContentTime[mSelect_num + 1]);
                    String mNextTime_s = mTimeStr[mSelect_num + 1];
                    String mNextTime = mNextTime_s.split("-", 2)[0];
                    next_time.setText(mNextTime);
                }
                if (newProNum == 20) {
                    need_task.setText("0次");
                } else {
                    // Uses the new count. For example, at slot index 4 with one task done before
                    // this one, it shows 5 - 2 = 3次.
                    need_task.setText(mSelect_num + 1 - newProNum + "次");
                }
                if (currentTimes >= 2400||currentTimes < 600) {
                    SPStaticUtils.put("ProNum_1", 0);
                    pet_pro.setText("0");
                    need_task.setText("0次");
                }
                // This write comes after the before-06:00 reset above, so the stored count ends as
                // newProNum even on that branch.
                SPStaticUtils.put("ProNum_1", newProNum);

                xm0.b("sp_open_crad_task_id", data.c.a.a);
                cg0.b().I(coinNum);
                ll0.a_2 coinInfo = data.c;
                vl0.a( coinInfo.c, coinInfo.d);

                // context is cast to Activity for displaySafely, so this method expects an
                // Activity, as in the call from mHomeClick.
                new GetGoldCoinsFourGuaranteedDialog(context)
                        .setBottomFLAdUnit(vw0.i())
                        .setTitleText("恭喜获得", coinNum)
                        .setVideoUnit(vw0.m(), "金币翻倍")
                        .setVideoBadgeText("x2", true)
                        .setVideoPlayListener(new GetGoldCoinsFourGuaranteedDialog.VideoPlayListener() {
                            @Override
                            public void onVideoRewarded(GetGoldCoinsFourGuaranteedDialog dialog) {
                                super.onVideoRewarded(dialog);
                                dialog.dismiss();

                            }
                        })
                        .setCloseFullFLUnit(vw0.v(), true)
                        .setOnFullCloseListener(new GetGoldCoinsFourGuaranteedDialog.OnFullCloseListener() {
                            @Override
                            public void onClose() {
                                super.onClose();

                                getPetTime();
                            }
                        })
                        .displaySafely((Activity) context);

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
     * Stops the tapped bubble's animation, hides it and stores its received flag. checkFloatCoin
     * reads these flags to decide which bubbles to show again.
     */
    private void saveFloatCoinInfo(int position) {
        if (position == 1) {
            if (one_coin_group.getAnimation() != null) {
                one_coin_group.getAnimation().cancel();
                one_coin_group.clearAnimation();
            }
            one_coin_group.setVisibility(View.INVISIBLE);
            xm0.b("sp_first_suspension_receive_1", true);
        }
        if (position == 2) {
            if (second_coin_group.getAnimation() != null) {
                second_coin_group.getAnimation().cancel();
                second_coin_group.clearAnimation();
            }
            second_coin_group.setVisibility(View.INVISIBLE);
            xm0.b("sp_second_suspension_receive_1", true);
        }
        if (position == 3) {
            if (third_coin_group.getAnimation() != null) {
                third_coin_group.getAnimation().cancel();
                third_coin_group.clearAnimation();
            }
            third_coin_group.setVisibility(View.INVISIBLE);
            xm0.b("sp_third_suspension_receive_1", true);
        }
        if (position == 4) {
            if (four_coin_group.getAnimation() != null) {
                four_coin_group.getAnimation().cancel();
                four_coin_group.clearAnimation();
            }
            four_coin_group.setVisibility(View.INVISIBLE);
            xm0.b("sp_four_suspension_receive_1", true);
        }

        // Stores the claim time that starts the checkFloatCoin cooldown and adds one to the daily
        // count that floatCoin and replseCoin compare to uw0.m().k().
        if (position > 0) {
            //  保存领取时间
            xm0.b("sp_last_suspension_coin_time_1", System.currentTimeMillis());
            //  领取次数加一
            xm0.b("sp_float_coin_suspension_times_1", xm0.a("sp_float_coin_suspension_times_1", 0) + 1);
        }

    }

    /**
     * Asks wk0 for the pet status. Field c.c chooses between the two pet images, c.a fills the
     * level text, and c.b sets both the progress bar and the number label. A null result leaves
     * the views unchanged.
     */
    private void selectPetTime() {
        {
            wk0.c().a(this, new wk0.i0() {
                @Override
                public void a(il0 data) {
                    if (data != null) {
                        if (data.c.c == true) {
                            im_pet.setImageResource(R.drawable.pet_success);
                            home_page_top_tv.setText("当前为" + data.c.a + "级宠物");
                            home_page_top_rb.setProgress(data.c.b);
                            pet_pro.setText("" + data.c.b);
                        } else {
                            im_pet.setImageResource(R.drawable.pets_pig);
                            home_page_top_tv.setText("当前为" + data.c.a + "级宠物");
                            home_page_top_rb.setProgress(data.c.b);
                            pet_pro.setText("" + data.c.b);
                        }
                    }
                }

                @Override
                public void a(int code, String msg) {
                    super.a(code, msg);
                }
            });
        }
    }
    /**
     * Same request and view updates as selectPetTime. It is called after the task reward dialog's
     * full-screen close, so the level and progress reflect the new reward.
     */
    private void getPetTime() {
        {
            wk0.c().a(this, new wk0.i0() {
                @Override
                public void a(il0 data) {
                    if (data != null) {
                        if (data.c.c == true) {
                            im_pet.setImageResource(R.drawable.pet_success);
                            home_page_top_tv.setText("当前为" + data.c.a + "级宠物");
                            home_page_top_rb.setProgress(data.c.b);
                            pet_pro.setText("" + data.c.b);
                        } else {
                            im_pet.setImageResource(R.drawable.pets_pig);
                            home_page_top_tv.setText("当前为" + data.c.a + "级宠物");
                            home_page_top_rb.setProgress(data.c.b);
                            pet_pro.setText("" + data.c.b);
                        }
                    }
                }

                @Override
                public void a(int code, String msg) {
                    super.a(code, msg);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * unbinder holds the ButterKnife binding from onCreate; mSelect_Btn_Pet is the qm0 store for
     * finished task labels under the Select_Btn_Pet key.
     */
    public Unbinder unbinder;
    public qm0 mSelect_Btn_Pet;
}
