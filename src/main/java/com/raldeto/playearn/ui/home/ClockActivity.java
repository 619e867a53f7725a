/*
 * Daily check-in screen with four groups of time slots (morning, midday, afternoon, evening), a
 * day count out of 20 kept with SPStaticUtils, and a once-a-day box. A slot tap starts a coin
 * exchange, marks the slot true in its group's list, hands the list back to its holder and
 * redraws. The float and card success callbacks then call replaceProNum to advance the count.
 * onResume compares today's yyyyMMdd number with the stored one. On a change it resets the count
 * and all four lists, then rebuilds the views through initView.
 */
package com.raldeto.playearn.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import com.bytedance.bdtracker.cx0;
import com.bytedance.bdtracker.dx0;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.fl0;
import com.bytedance.bdtracker.mz;
import com.bytedance.bdtracker.pi0;
import com.bytedance.bdtracker.rh1;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xl0;
import com.bytedance.bdtracker.xm0;
import com.raldeto.playearn.R;
import com.raldeto.playearn.about.HomeClockAdapter;
import com.raldeto.playearn.about.HomeClockFourAdapter;
import com.raldeto.playearn.about.HomeClockFourBean;
import com.raldeto.playearn.about.HomeClockOneBean;
import com.raldeto.playearn.about.HomeClockThreeAdapter;
import com.raldeto.playearn.about.HomeClockThreeBean;
import com.raldeto.playearn.about.HomeClockTwoAdapter;
import com.raldeto.playearn.about.HomeClockTwoBean;
import com.raldeto.playearn.ui.base.BaseActivity;
import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ClockActivity extends BaseActivity {
    public HomeClockAdapter mHomeClockAdapter;
    public HomeClockTwoAdapter mHomeClockTwoAdapter;
    public HomeClockThreeAdapter mHomeClockThreeAdapter;
    public HomeClockFourAdapter mHomeClockFourAdapter;
    public RecyclerView home_clock_one_rv, home_clock_two_rv, home_clock_three_rv, home_clock_four_rv;
    public ImageView home_clock_back, home_box;

    /**
     * Each holder is built with the same name as the key it is used with, for example dataSave
     * with "ClockActivity". initView reads through the first four at once, so they must exist
     * before it runs.
     */
    public mz dataSave, dataSave2, dataSave3, dataSave4, mSelect_Btn_Str;
    /**
     * These start as the lists initView read. A tap in a group replaces its list with a fresh read
     * before marking the tapped position.
     */
    public List<Boolean> finalClockActivity, finalClockActivity2, finalClockActivity3, finalClockActivity4;

    /**
     * Labels, default flags and time ranges are parallel arrays per group, so an index must line
     * up across all three. For example, morning index 0 is 早起 at 06:00-07:00 with flag false.
     */
    public String[] mContentTime = new String[]{"早起", "早上洗漱", "早餐", "看新闻", "上午护眼", "上午喝水"};
    /**
     * The daily reset and the first-run fallback store lists built over these arrays. That makes
     * them the unticked default for each group, and their lengths fix how many slots each group
     * has.
     */
    public Boolean[] mContentTimeBoolean = new Boolean[]{false, false, false, false, false, false};
    public List<Boolean> clockActivity;
    public HomeClockOneBean mHomeClockOneBean;

    public String[] mContentTwoTime = new String[]{"午餐", "午休", "活动"};
    public Boolean[] mContentTwoTimeBoolean = new Boolean[]{false, false, false};
    public List<Boolean> clockActivity2;
    public HomeClockTwoBean mHomeClockTwoBean;

    public String[] mContentThreeTime = new String[]{"下午喝水", "下午茶", "下午护眼", "上网", "冥想"};
    public Boolean[] mContentThreeTimeBoolean = new Boolean[]{false, false, false, false, false};
    public List<Boolean> clockActivity3;
    public HomeClockThreeBean mHomeClockThreeBean;

    public String[] mContentFourTime = new String[]{"晚餐", "散步", "晚上喝水", "看电视", "晚上洗漱", "睡觉"};
    public Boolean[] mContentFourTimeBoolean = new Boolean[]{false, false, false, false, false, false};
    public List<Boolean> clockActivity4;
    public HomeClockFourBean mHomeClockFourBean;

    public String[] mTimeStr = new String[]{"06:00-07:00", "07:00-07:30", "07:30-08:00", "08:00-9:00", "9:00-10:00", "10:00-11:00"};
    public String[] mTimeTwoStr = new String[]{"11:00-12:00", "12:00-13:00", "13:00-14:00"};
    public String[] mTimeThreeStr = new String[]{"14:00-15:00", "15:00-16:00", "16:00-16:30", "16:30-17:00", "17:00-18:00"};
    public String[] mTimeFourStr = new String[]{"18:00-19:00", "19:00-20:00", "20:00-20:30", "20:30-21:30", "21:30-22:00", "22:00-23:00"};

    public RoundCornerProgressBar home_page_top_rb;
    public TextView home_page_top_tv;
    /**
     * ProNum is the day's check-in count shown as "ProNum/20". clockDay is the date (yyyyMMdd) when
     * the box was last tapped at 20.
     */
    public int ProNum, clockDay;
    /**
     * boxClaimable decides whether a box tap pays out. It is recomputed on each tap, and
     * BoxExchangeCallback sets it false after a successful exchange.
     */
    public Boolean boxClaimable = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_clock);

        rh1.a(this, true);

        // The holders are created before initView, because initView reads from them straight away.
        dataSave = new mz(this, "ClockActivity");
        dataSave2 = new mz(this, "ClockActivity2");
        dataSave3 = new mz(this, "ClockActivity3");
        dataSave4 = new mz(this, "ClockActivity4");
        mSelect_Btn_Str = new mz(this, "Select_Btn_Str");

        initView();
        initPreLoad();

        // The back button is wired once, here, rather than in initView, which runs again on each
        // new day.
        home_clock_back = findViewById(R.id.home_clock_back);
        home_clock_back.setOnClickListener(view -> finish());

    }

    /**
     * Preloads a feed list of three, a rewarded video and an interstitial. They use the same
     * values the card and float dialogs pass to setBottomFLAdUnit, and all three pass to
     * setVideoUnit and setCloseFullFLUnit.
     */
    public void initPreLoad() {
        TaurusXAdLoader.loadFeedList(this, vw0.i(), 3);
        TaurusXAdLoader.loadRewardedVideo(this, vw0.m());
        TaurusXAdLoader.loadInterstitial(this, vw0.v());
    }

    @Override
    public void onDestroy() {
        mz[] listDataSave = new mz[]{dataSave, dataSave2, dataSave3, dataSave4, mSelect_Btn_Str};
        for (int i = 0; i < listDataSave.length; i++) {
            if (listDataSave[i] != null) {
                listDataSave[i] = null;
            }
        }

        // Gathers the slot lists held by the activity and empties each non-null one before the
        // adapters and views are dropped.
        List<List<Boolean>> finalDataEnd = new ArrayList<>();
        finalDataEnd.add(finalClockActivity);
        finalDataEnd.add(finalClockActivity2);
        finalDataEnd.add(finalClockActivity3);
        finalDataEnd.add(finalClockActivity4);
        finalDataEnd.add(clockActivity);
        finalDataEnd.add(clockActivity2);
        finalDataEnd.add(clockActivity3);
        finalDataEnd.add(finalClockActivity4);
        for (int i = 0; i < finalDataEnd.size(); i++) {
            if (finalDataEnd.get(i) != null) {
                finalDataEnd.get(i).clear();
            }
        }

        if (mHomeClockAdapter != null) {
            mHomeClockAdapter = null;
        }

        if (mHomeClockTwoAdapter != null) {
            mHomeClockTwoAdapter = null;
        }

        if (mHomeClockThreeAdapter != null) {
            mHomeClockThreeAdapter = null;
        }

        if (mHomeClockFourAdapter != null) {
            mHomeClockFourAdapter = null;
        }

        if (home_clock_one_rv != null) {
            home_clock_one_rv = null;
        }

        if (home_clock_two_rv != null) {
            home_clock_two_rv = null;
        }

        if (home_clock_three_rv != null) {
            home_clock_three_rv = null;
        }

        if (home_clock_four_rv != null) {
            home_clock_four_rv = null;
        }

        System.gc();
        super.onDestroy();
    }

    /**
     * Runs on every return to the screen, while initView runs on create and on a new day. A change
     * of day while the activity stays alive is therefore caught here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The whole date (yyyyMMdd) is compared, so the 5th of one month and the 5th of the next
        // are different days.
        Calendar calendar = Calendar.getInstance();
        int nowDay_num = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE);
        // SPStaticUtils.getInt returns -1 for a missing key. On first run currentDay_num is
        // therefore -1, never equals today's number and forces the reset branch.
        int currentDay_num = SPStaticUtils.getInt("currentDay_num");
        int mProNum = SPStaticUtils.getInt("ProNum");

        // A count of -1 (nothing stored) is shown as 0. A new user also gets the first-clock event
        // here, as in initView.
        if (mProNum == -1) {
            mProNum = 0;
            boolean isNewUser = xm0.a("isNewUser");
            if (isNewUser) {
                xl0.c().a("g_user_first_clock");
            }
        }

        // 新的一天：重置打卡进度与各时段的打卡状态
        if (nowDay_num != currentDay_num) {
            SPStaticUtils.put("currentDay_num", nowDay_num);
            SPStaticUtils.put("ProNum", 0);

            // Select_Btn_Str gets null, and each slot group gets its all-false default under the
            // same name and key that initView reads back.
            mz sSaveDate = new mz(this, "Select_Btn_Str");
            sSaveDate.a("Select_Btn_Str", null);

            mz mSaveDate = new mz(this, "ClockActivity");
            mSaveDate.a("ClockActivity", Arrays.asList(mContentTimeBoolean));

            mz mSaveDate2 = new mz(this, "ClockActivity2");
            mSaveDate2.a("ClockActivity2", Arrays.asList(mContentTwoTimeBoolean));

            mz mSaveDate3 = new mz(this, "ClockActivity3");
            mSaveDate3.a("ClockActivity3", Arrays.asList(mContentThreeTimeBoolean));

            mz mSaveDate4 = new mz(this, "ClockActivity4");
            mSaveDate4.a("ClockActivity4", Arrays.asList(mContentFourTimeBoolean));
            // The home tab's daily counts share this day mark, so they start again here as well.
            xm0.b("sp_float_coin_suspension_times", 0);
            xm0.b("sp_red_envelop_coin_times", 0);

            // initView reads ProNum again from storage, now 0, and rebuilds the beans, adapters
            // and click listeners from the reset lists.
            mProNum = 0;
            initView();
        }

        // The display uses the local mProNum. After a reset it is 0, and otherwise it is the
        // stored count.
        home_page_top_rb.setProgress(mProNum);
        home_page_top_tv.setText("今日打卡进度" + "   " + mProNum + "/20");
    }

    /**
     * Reads the stored count and the four slot lists, builds the beans and adapters, and wires the
     * click handlers. It is called from onCreate, and again from onResume on a new day.
     */
    private void initView() {
        home_page_top_rb = findViewById(R.id.home_page_top_rb);
        home_page_top_tv = findViewById(R.id.home_page_top_tv);

        // The field set here is the one that replaceProNum increments and the box tap compares
        // with 20.
        ProNum = SPStaticUtils.getInt("ProNum");
        if (ProNum == -1) {
            ProNum = 0;
            // Stored at once, so that onResume and the home tab do not log the event again.
            SPStaticUtils.put("ProNum", 0);
            boolean isNewUser = xm0.a("isNewUser");
            if (isNewUser) {
                xl0.c().a("g_user_first_clock");
            }
        }
        home_page_top_tv.setText("今日打卡进度" + "   " + ProNum + "/20");
        home_page_top_rb.setProgress(ProNum);

        // An empty list means nothing usable is stored for the group. The default is handed back
        // under the key and the list is read again, so the temporary Arrays.asList value is
        // replaced at once. The other three groups follow the same steps.
        clockActivity = dataSave.a("ClockActivity");
        if (clockActivity.size() == 0) {
            clockActivity = Arrays.asList(mContentTimeBoolean);
            dataSave.a("ClockActivity", Arrays.asList(mContentTimeBoolean));
            clockActivity = dataSave.a("ClockActivity");
        }

        clockActivity2 = dataSave2.a("ClockActivity2");
        if (clockActivity2.size() == 0) {
            clockActivity2 = Arrays.asList(mContentTwoTimeBoolean);
            dataSave2.a("ClockActivity2", Arrays.asList(mContentTwoTimeBoolean));
            clockActivity2 = dataSave2.a("ClockActivity2");
        }

        clockActivity3 = dataSave3.a("ClockActivity3");
        if (clockActivity3.size() == 0) {
            clockActivity3 = Arrays.asList(mContentThreeTimeBoolean);
            dataSave3.a("ClockActivity3", Arrays.asList(mContentThreeTimeBoolean));
            clockActivity3 = dataSave3.a("ClockActivity3");
        }

        clockActivity4 = dataSave4.a("ClockActivity4");
        if (clockActivity4.size() == 0) {
            clockActivity4 = Arrays.asList(mContentFourTimeBoolean);
            dataSave4.a("ClockActivity4", Arrays.asList(mContentFourTimeBoolean));
            clockActivity4 = dataSave4.a("ClockActivity4");
        }

        // The else branches pass the default arrays straight to the bean. They only run if the
        // second read was also empty.
        if (clockActivity.size() > 0) {
            Boolean[] mArr = clockActivity.toArray(new Boolean[clockActivity.size()]);
            mHomeClockOneBean = new HomeClockOneBean(mContentTime, mTimeStr, mArr);
        } else {
            mHomeClockOneBean = new HomeClockOneBean(mContentTime, mTimeStr, mContentTimeBoolean);
        }

        if (clockActivity2.size() > 0) {
            Boolean[] mArr = clockActivity2.toArray(new Boolean[clockActivity2.size()]);
            mHomeClockTwoBean = new HomeClockTwoBean(mContentTwoTime, mTimeTwoStr, mArr);
        } else {
            mHomeClockTwoBean = new HomeClockTwoBean(mContentTwoTime, mTimeTwoStr, mContentTwoTimeBoolean);
        }

        if (clockActivity3.size() > 0) {
            Boolean[] mArr = clockActivity3.toArray(new Boolean[clockActivity3.size()]);
            mHomeClockThreeBean = new HomeClockThreeBean(mContentThreeTime, mTimeThreeStr, mArr);
        } else {
            mHomeClockThreeBean = new HomeClockThreeBean(mContentThreeTime, mTimeThreeStr, mContentThreeTimeBoolean);
        }

        if (clockActivity4.size() > 0) {
            Boolean[] mArr = clockActivity4.toArray(new Boolean[clockActivity4.size()]);
            mHomeClockFourBean = new HomeClockFourBean(mContentFourTime, mTimeFourStr, mArr);
        } else {
            mHomeClockFourBean = new HomeClockFourBean(mContentFourTime, mTimeFourStr, mContentFourTimeBoolean);
        }

        home_clock_one_rv = findViewById(R.id.home_clock_one_rv);
        home_clock_two_rv = findViewById(R.id.home_clock_two_rv);
        home_clock_three_rv = findViewById(R.id.home_clock_three_rv);
        home_clock_four_rv = findViewById(R.id.home_clock_four_rv);
        home_box = findViewById(R.id.home_box);

        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two views.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager mLayoutManagerTwo = new LinearLayoutManager(this);
        mLayoutManagerTwo.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager mLayoutManagerThree = new LinearLayoutManager(this);
        mLayoutManagerThree.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager mLayoutManagerFour = new LinearLayoutManager(this);
        mLayoutManagerFour.setOrientation(LinearLayoutManager.VERTICAL);

        mHomeClockAdapter = new HomeClockAdapter(this, mHomeClockOneBean);
        mHomeClockTwoAdapter = new HomeClockTwoAdapter(this, mHomeClockTwoBean);
        mHomeClockThreeAdapter = new HomeClockThreeAdapter(this, mHomeClockThreeBean);
        mHomeClockFourAdapter = new HomeClockFourAdapter(this, mHomeClockFourBean);

        home_clock_one_rv.setLayoutManager(mLayoutManager);
        home_clock_one_rv.setAdapter(mHomeClockAdapter);

        home_clock_two_rv.setLayoutManager(mLayoutManagerTwo);
        home_clock_two_rv.setAdapter(mHomeClockTwoAdapter);

        home_clock_three_rv.setLayoutManager(mLayoutManagerThree);
        home_clock_three_rv.setAdapter(mHomeClockThreeAdapter);

        home_clock_four_rv.setLayoutManager(mLayoutManagerFour);
        home_clock_four_rv.setAdapter(mHomeClockFourAdapter);

        finalClockActivity = clockActivity;
        finalClockActivity2 = clockActivity2;
        finalClockActivity3 = clockActivity3;
        finalClockActivity4 = clockActivity4;

        // The exchange is started first, and its result arrives later through the callback, so
        // marking the slot does not wait for success. The list is then read fresh, index pos is
        // set true, and the list is given to the bean and back under "ClockActivity" before the
        // redraw. The read list must hold at least pos+1 entries, which the six morning defaults
        // give for pos 0 to 5.
        mHomeClockAdapter.setClickListener((pos, name) -> {
            mHomeClick(name);
            finalClockActivity = dataSave.a("ClockActivity");
            finalClockActivity.set(pos, true);
            mHomeClockOneBean.setIsSelect(finalClockActivity);

            dataSave.a("ClockActivity", finalClockActivity);
            mHomeClockAdapter.notifyDataSetChanged();//刷新数据页面
        });

        // Same flow for the midday group under "ClockActivity2", where pos covers 0 to 2.
        mHomeClockTwoAdapter.setClickListener((pos, name) -> {
            mHomeClick(name);
            finalClockActivity2 = dataSave2.a("ClockActivity2");
            finalClockActivity2.set(pos, true);
            mHomeClockTwoBean.setIsSelect(finalClockActivity2);

            dataSave2.a("ClockActivity2", finalClockActivity2);
            mHomeClockTwoAdapter.notifyDataSetChanged();
        });

        // Same flow for the afternoon group under "ClockActivity3", where pos covers 0 to 4.
        mHomeClockThreeAdapter.setClickListener((pos, name) -> {
            mHomeClick(name);
            finalClockActivity3 = dataSave3.a("ClockActivity3");
            finalClockActivity3.set(pos, true);
            mHomeClockThreeBean.setIsSelect(finalClockActivity3);

            dataSave3.a("ClockActivity3", finalClockActivity3);
            mHomeClockThreeAdapter.notifyDataSetChanged();
        });

        // Same flow for the evening group under "ClockActivity4", where pos covers 0 to 5.
        mHomeClockFourAdapter.setClickListener((pos, name) -> {
            mHomeClick(name);
            finalClockActivity4 = dataSave4.a("ClockActivity4");
            finalClockActivity4.set(pos, true);
            mHomeClockFourBean.setIsSelect(finalClockActivity4);

            dataSave4.a("ClockActivity4", finalClockActivity4);
            mHomeClockFourAdapter.notifyDataSetChanged();
        });

        // Only an exact count of 20 does anything; below 20 the tap is ignored. ClockDay is
        // written with today's date before the payout decision. For example, if ClockDay is
        // 20240312 and today is 12 March 2024, boxClaimable becomes false and the "already claimed"
        // toast is shown.
        home_box.setOnClickListener(view -> {
            if (ProNum == 20) {
                Calendar calendar = Calendar.getInstance();//获取系统的日期
                clockDay = SPStaticUtils.getInt("ClockDay");
                int day = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE);
                if (clockDay == day) {
                    boxClaimable = false;
                } else {
                    boxClaimable = true;
                    clockDay = day;
                }
                // Today is stored before the exchange runs. A box exchange that fails still leaves
                // ClockDay at today, so later taps that day get the already-claimed toast.
                SPStaticUtils.put("ClockDay", day);

                if (boxClaimable) {
                    mHomeBoxClick();
                } else {
                    bn0.a("已领取今日金币奖励");
                }
            }
        });

    }

    /**
     * The box amount and coin type are computed here. The activity itself is passed as the
     * context, so BoxExchangeCallback can cast it to Activity for its dialog.
     */
    private void mHomeBoxClick() {
        int openBoxReward = cx0.a();
        exchangeBoxCoin(this, openBoxReward, dx0.a());
    }

    /**
     * A name of "1" chooses the float exchange, with an amount from pi0.a over the first pair of
     * values. Any other name goes to the card exchange with the second pair. "1".equals(name) also
     * keeps a null name from throwing and sends it to the card branch.
     */
    private void mHomeClick(String name) {
        int txRewardFirst = cx0.e();
        int txRewardSecond = cx0.d();
        int bdRewardFirst = cx0.c();
        int bdRewardSecond = cx0.b();
        if ("1".equals(name)) {
            exchangeFloatCoin(this, pi0.a(txRewardFirst, txRewardSecond), dx0.c());
        } else {
            exchangeCardCoin(this, pi0.a(bdRewardFirst, bdRewardSecond), dx0.b());
        }
    }

    /**
     * Float and box pass the activity to wk0.c().a, while card passes the context argument. All
     * callers here pass this, so they agree.
     */
    private void exchangeFloatCoin(Context context, int coinValue, String coinType) {
        wk0.c().a(this, coinType, coinValue, 0, new FloatExchangeCallback(this, coinValue, context, coinType));
    }

    private void exchangeCardCoin(Context context, int coinValue, String coinType) {
        wk0.c().a(context, coinType, coinValue, 0, new CardExchangeCallback(this, coinValue, context, coinType));
    }

    private void exchangeBoxCoin(Context context, int coinValue, String coinType) {
        wk0.c().a(this, coinType, coinValue, 0, new BoxExchangeCallback(this, coinValue, context, coinType));
    }

    /**
     * Called by the three video listeners for a doubled payout. It takes the value found under
     * taskPrefKey, with "" as default, and calls the exchange overload that carries that id where
     * the first exchanges carry an amount. Without an earlier success for that key, the id sent is
     * the default.
     */
    final void exchangeFloatCoinExt(Context activityContext, String coinTypeName, String taskPrefKey) {
        String taskIdValue = xm0.a(taskPrefKey, "");
        wk0.c().a(this, coinTypeName, taskIdValue, 2, new wk0.f0() {
            @Override
            public void a(fl0 rsp) {
                xl0.c().a("idiom_answer_double");
                // The amount shown and counted comes from the response, not from a local value.
                // This dialog sets no video unit, so it offers no further doubling.
                int reward = rsp.c.b;
                if (activityContext != null) {
                    new GetGoldCoinsGuaranteedDialog(activityContext)
                            .setTitleText("恭喜获取", reward)
                            .setBottomFLAdUnit(vw0.h())
                            .setCloseFullFLUnit(vw0.v(), true)
                            .displaySafely((Activity) activityContext);
                }

                cg0.b().p(rsp.c.b);

                fl0.a_2 result = rsp.c;
                vl0.a(result.c, result.d);
            }

            @Override
            public void a(int code, String msg) {
                // Failure handling is the same as in the exchange callbacks: -7 and -8 get the
                // daily-limit toast, and any other code shows the message.
                if (code == -7 || code == -8) {
                    bn0.a("今日金币已领完");
                } else {
                    bn0.a("金币兑换失败 " + msg);
                }
            }
        });
    }

    /**
     * Adds one to the count, or two when it is -1, so that case lands on 1. For example, 19
     * becomes 20, the value the box tap requires. The new value is written with SPStaticUtils, so
     * initView and onResume see it later.
     */
    final void replaceProNum() {
        if (ProNum == -1) {
            ProNum += 2;
        } else {
            ProNum++;
        }
        home_page_top_rb.setProgress(ProNum);
        SPStaticUtils.put("ProNum", ProNum);
        home_page_top_tv.setText("今日打卡进度" + "   " + ProNum + "/20");
    }

}
