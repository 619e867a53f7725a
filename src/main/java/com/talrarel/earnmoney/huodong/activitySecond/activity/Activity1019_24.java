/*
 * Drives a timed lucky-draw campaign screen. It loads the campaign for the id taken from the
 * launching Intent, applies themed images and colours, and fills a prize wheel, a two-column prize
 * grid and an auto-scrolling strip of names. It also preloads ads. A status count from the draw
 * tracker steers most decisions: -1 means not started, 13 means ended, 12 means today's draws are
 * used up, and other values are draws already made today. Tapping the start button passes status,
 * click-rate and running checks before goToGetReward requests a draw and hands the result on.
 * Dismissing the red-packet dialog clears the wheelIsRun flag that blocks overlapping draws.
 * Leaving may show a retention dialog or an interstitial, depending on status and a stored ad
 * switch.
 */
package com.talrarel.earnmoney.huodong.activitySecond.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.bdtracker.RewardVideoListener;
import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.bx0;
import com.bytedance.bdtracker.cn0;
import com.bytedance.bdtracker.di0;
import com.bytedance.bdtracker.ei0;
import com.bytedance.bdtracker.fm0;
import com.bytedance.bdtracker.gm0;
import com.bytedance.bdtracker.hf0;
import com.bytedance.bdtracker.kh0;
import com.bytedance.bdtracker.lh0;
import com.bytedance.bdtracker.lm0;
import com.bytedance.bdtracker.nl0;
import com.bytedance.bdtracker.oh0;
import com.bytedance.bdtracker.oi0;
import com.bytedance.bdtracker.qi0;
import com.bytedance.bdtracker.rj0;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.bdtracker.vk0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xl0;
import com.bytedance.bdtracker.xm0;
import com.bytedance.bdtracker.yw0;
import com.bytedance.bdtracker.zh0;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.R2;
import com.talrarel.earnmoney.activities.BaseActivity;
import com.talrarel.earnmoney.huodong.SummerLuckyMonkeyPanelView;
import com.talrarel.earnmoney.huodong.summerDialog.ActivityRuleDialog;
import com.talrarel.earnmoney.huodong.summerDialog.PrizeRecordDialog;
import com.talrarel.earnmoney.huodong.summerDialog.SummerNoStartDialog;
import com.talrarel.earnmoney.huodong.summerDialog.TurnRedpacketDialog;
import com.talrarel.earnmoney.manager.RewardVideoManager;
import com.talrarel.earnmoney.manager.WeSdkManager;
import com.talrarel.earnmoney.view.BackDialog;
import com.talrarel.earnmoney.view.DontTouchRecycle;
import com.talrarel.earnmoney.view.alert.ProgressDialog;
import com.taurusx.ads.core.api.TaurusXAdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Activity1019_24 extends BaseActivity {

    //九宫格结束标识
    public static final int NINE_ALL_NUM = 12;

    @BindView(R2.id.summer_title)
    public ImageView summerTitle;
    @BindView(R2.id.lucky_user_scroll_RecyclerView)
    public DontTouchRecycle luckyUserScrollRecyclerView;
    @BindView(R2.id.exchange_time_textview)
    public TextView exchangeTimeTextView;
    @BindView(R2.id.lottery_chance_text_view)
    public TextView summerLotteryChanceTextView;
    @BindView(R2.id.start_time_text_view)
    public TextView startTimeTextView;
    @BindView(R2.id.summer_collect_debris_desc_image_view)
    public ImageView summerCollectDebrisDescImageView;
    @BindView(R2.id.summer_nine_wheel)
    public SummerLuckyMonkeyPanelView summerNineWheel;
    @BindView(R2.id.nine_wheel_go)
    public ImageView nineWheelGo;
    @BindView(R2.id.scrollview)
    public NestedScrollView scrollview;
    @BindView(R2.id.bkg_iv)
    public ImageView bkgIv;
    @BindView(R2.id.title_bkg_iv)
    public ImageView titleBkgIv;
    @BindView(R2.id.wheel_layout)
    public ConstraintLayout wheelLayout;
    @BindView(R2.id.coin_tip_iv)
    public ImageView coinTipIv;
    /**
     * Time of the last tap seen by isFastClick; it starts at 0, so the first tap is never treated
     * as fast.
     */
    public long lastClickTime;

    @BindView(R2.id.coin_detail_back)
    public ImageView coin_detail_back;

    public static final String TAG = Activity1019_24.class.getSimpleName();

    /**
     * Measured width of the name strip, set once after layout. Each auto-scroll step moves by this
     * amount; it stays 0 until the layout listener has run.
     */
    public int width = 0;
    /**
     * Lucky-box style ids copied from the global config by initLuckyBoxStyle; the list is cleared
     * before each refill.
     */
    public List<Integer> luckyBoxStyles = new ArrayList<>(2);

    public RecyclerView luckyUserScroll;

    /**
     * Campaign description loaded in initView; almost every method reads it, so it must be set
     * before any of them runs.
     */
    public qi0 mActivitysInfo;
    /**
     * Position of the first coin prize found by initAwardData; -2 is used as the "none found yet"
     * marker while the map is built.
     */
    public int firstCoinAwardPos = -1;
    /**
     * Maps a prize type key to its wheel position; rebuilt from scratch on each config result.
     */
    public Map<String, Integer> nineWheelMap;
    public String mActId;
    public String activityId = "0";
    public static final String PREPLAYNINEWHEELTIME = "prePlayNineWheelTime";
    /**
     * Prize-grid adapter; it is built over awardItemInfoList, and updateList refreshes it.
     */
    public kh0 adapter;
    /**
     * Coin prize types taken out of the wheel list: the first coin prize and the item right after
     * it.
     */
    public List<String> coinAwards = new ArrayList<>();
    public List<String> awardItemInfoList = new ArrayList<>();
    public List<String> awardItemInfoList1 = new ArrayList<>();
    /**
     * Interstitial loader created when the ad switch is on and no interstitial is ready yet; it
     * stays null otherwise, so users must check it.
     */
    public WeSdkManager.InterstitialLoader interstitialLoader;
    public String activityInterstistalAdUnit;
    /**
     * Prize returned by the most recent draw request.
     */
    public String cAward;

    /**
     * Display names fed, in order, to the horizontal auto-scrolling strip built in
     * initRecycleView.
     */
    public static final String[] phoneHead = {"晴天***", "星河漫步者", "游客k2m7p4qa", "云朵***", "游客b8r3t6xe"
            , "游客w5n1j9ds", "游客3fq8z2lc", "游客h6v4y1ko", "游客9ut2x7me", "游客p4c8g3wa", "小橘子***", "微风拂过***", "游客6ld9r2nv", "游客q1s5e8hz", "游客mz7b3ufk", "游客4ya6t0gj",
            "月***", "游客r8w2c5ip", "海边听***", "晨光满***", "游客2ex7k9qb", "游客t5g1m4ho", "夏至***", "游客v3n8d6sa", "游客jc0p7w2r", "游客8kf4q1ly", "青柠檬***", "山间清风***",
            "游客x6b2s9tn", "游客e1h7v5du", "游客5qm3a8zk", "游客gw9r4c1f", "游客n2t6y0xp", "°雾里***", "悠闲老猫***", "游客u7d3k8bm", "游客1ps5g2ve", "B~甜橙子***", "游客z4c9h6rq",
            "小雨***", "游客f8j1n3wt", "游客a5x7e2uo", "游客k9m4b6sd", "游客0rv8q3hy", "游客s2g6l1fc", "游客7tw5z9na", "柚子***", "游客y3e1p8kj", "游客d6q4u7mb", "游客l0k9c2vx", "游客4hn8s5ru",
            "游客c7a3w1ge", "游客o5z2f6ty", "游客9bj7m4qd", "游客i2x8v3kn", "游客w6e0r5hs", "游客3ug9t1ap", "林间***", "游客m8c4y7lz", "游客h1q6d3ob", "游客6vk2n9we", "追风***", "游客b3s7j0fx"
            , "阳光***", "游客t9p1g4ma", "游客2rz5e8ud", "游客q7l3x6kv", "游客8fw0b2ns", "游客j4d9h5ct", "游客e6y2q1ro", "游客1mg8a7zu", "游客x5k3s9pe", "游客n0t6c4wj", "听雨轩***"
            , "游客g2b8v5ql", "游客7hx1m3fy", "游客u4r9e6da", "岁月静***", "游客p9s2w7kc", "游客c1j5n0tz", "游客5ao8f3gv", "游客r6l4y2hm", "远方的歌***", "落叶知***", "maple..."
            , "游客k3e7d9xb", "游客z8q2u5ws", "游客0gc6t1no", "豆豆***", "游客v9m3r8jf", "水墨画***", "游客4sb1k6ye", "石榴***", "游客h7w5p2la", "游客d2n9x4cq", "枫****"
            , "游客y6f3g8tu", "游客9ek0v7mr", "随缘***", "游客a1z4q6hd", "游客l8u2c5bs", "今天真好***", "慢慢生活***", "游客3jt9w1gx", "白云深***", "木***", "游客o6p3m8ev"
            , "游客f2y7s4kq", "游客w9c1h5nz", "游客6rd8b3ja", "游客m4x0e7ut", "游客s7g5q2lo", "游客1kv9n6cw", "游客e3h8z4fb", "游客b5t2y9rm", "游客q0w6d1sp", "每天进步***"
            , "游客8nj4a7xe", "游客t1r3u9gk", "游客x7e5l2vd", "游客c4m9f8qh", "游客2yb6s3nw", "游客h9k1p5ta", "游客u6z3c0jo", "游客g8q7w4er", "春风十里***", "游客5dl2m9ys"
            , "游客r0a8x6bf", "花生***", "游客k7v4t1hn", "游客z3s9e5cu", "游客9pg6j2wq", "游客n5f1r8lm", "游客a2c7y3dx", "游客e8w0k6tb", "游客7jh5u4so", "游客y1n9q2gz", "松****"
            , "游客m6b3x8rf", "游客3td7c1ev", "游客p2k5w9ha", "游客v8s4g6ln", "游客f1e6z3qj", "游客4wu9m7dc", "爱喝奶茶***", "游客j5r2b8yo", "游客c9q4n1xt", "游客o3m7v5kg"
            , "游客8gz1s6wp", "游客w4h8e2fr", "游客1bx6t9nd", "游客l7d3a5ck", "游客s0v9j4me", "游客6qk2y8hu", "游客e9n5w1za", "游客u2f8r7bl", "游客x3p6c4jq", "游客9hs0m2tv"
            , "游客d7y4k9gw", "游客a6e1u3xn", "游客r3l8q5fo", "游客5cz7b0hs", "游客k1w4d6ym", "游客t8j2g9ep", "游客z5a7x1vr", "游客2nu3s8kc", "游客h4f9t6qb", "游客q6c1e7wd"
            , "流星『***", "游客m9r5y2jx", "游客0xb7h4ul", "游客g3p9n6sz", "暖阳***", "游客y2k6w8fe", "游客7vq1c3ma", "游客b9t4j5hr", "游客w1s7z2od", "游客4gm8u9kx"
            , "游客f6n3e1py", "游客8ld5q7cb", "游客n2h9v4tw", "游客c5x1r6gj", "游客j8e3m0uz", "游客6ya7k2qs", "游客p1f4s8ln", "游客3wz9d5ev", "游客v6u2g7ho", "游客x0k8b3ra"
            , "游客h5q1t6mc", "游客e7j4y9fs", "游客9rn3w2dk", "橙****", "游客l4c8p1xg", "游客s6v2e5bu", "游客2mz9h7tq", "游客k8d4n0wf", "游客a3t6r8jy", "游客u9g1x5le"
            , "游客7ob3q4zn"
    };


    @Override
    public int getLayout() {
        // Returns a layout resource that other campaign screens may share, so every bound id below
        // must exist in it.
        return R.layout.activity1013_18_layout;
    }

    @Override
    public void initData() {
        // Campaign start time for activityId. Draws run from day 0 to day 4 and redemption opens
        // at day 5; the day offsets are int products, and 5 days is 432000000 ms, which fits in an
        // int before it is added to the long.
        long startTime = lh0.c(activityId);
        long startTimePlus5 = startTime + 5 * 24 * 60 * 60 * 1000;
        long startTimePlus6 = startTime + 6 * 24 * 60 * 60 * 1000;
        String exchangeTime = gm0.a(startTimePlus5, gm0.c);
        // Text shown by the not-started dialog in startNineWheel, so this must run before the
        // first tap.
        start_format = String.format(
                "抽奖时间：%1$s-%2$s " +
                        "\n兑奖时间：%3$s",
                getExTime(gm0.a(startTime, gm0.c)),
                getExTime(gm0.a(startTime + 4 * 24 * 60 * 60 * 1000, gm0.c)),
                getExTime(gm0.a(startTimePlus5, gm0.c)));
        exchangeTimeTextView.setText(String.format("%1$s开启兑奖", getExTime(exchangeTime)));
        Date date = fm0.b();
        // Sets the remaining-draws counter from the tracker's current status.
        refreshRewardView();
        gm0.a(date);
    }

    /**
     * Drops the character at index 3 when the text ends in a zero followed by a non-zero digit.
     * For example, "08.05" ends in '0' then '5', so index 3 is removed and "08.5" is returned. A
     * string ending in "10" is left unchanged. The text needs at least two characters.
     */
    private String getExTime(String time) {
        String lastChar = time.substring(time.length() - 1, time.length());
        String charBeforeLast = time.substring(time.length() - 2, time.length() - 1);
        if (!lastChar.equals("0") && charBeforeLast.equals("0")) {
            StringBuilder stringBuilder = new StringBuilder(time);
            stringBuilder.replace(3, 4, "");
            time = stringBuilder.toString();
        }
        return time;
    }

    @Override
    public void initView() {
        // The steps here depend on order: the campaign and its id must be loaded before the wheel
        // config, layout theming and ad preloads read them.
        initLuckyBoxStyle();
        mActivitysInfo = lh0.b(activityId);
        mActId = mActivitysInfo.i;
        di0.b().a(mActId);
        // The wheel is filled asynchronously when the config callback arrives, not before this
        // method returns.
        initNineWheelData();
        updateLayout();
        initPreload();
        nineWheelGo.setOnClickListener((this::startNineWheel));
        luckyUserScroll = findViewById(R.id.lucky_user_scroll_RecyclerView);
        initList();
        xl0.c().a("campaign_view");

        // In the not-started (-1) and ended (13) states, the name strip, wheel and redemption date
        // are hidden and a redemption-day image is shown. The strip's auto-scroll and the
        // interstitial preload start only while the campaign runs.
        int count = di0.b().a(mActivitysInfo);
        if (count == -1 || count == 13) {
            luckyUserScroll.setVisibility(View.GONE);
            wheelLayout.setVisibility(View.GONE);
            exchangeTimeTextView.setVisibility(View.GONE);
            summerCollectDebrisDescImageView.setImageResource(R.mipmap.ic_exchange_day_2);
        } else {
            initRecycleView();
            preLoadAwardVideo();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated view fields and the click handler; those fields stay null until this
        // call completes.
        ButterKnife.bind(this);
    }

    private List<String> getPhoneData() {
        return Arrays.asList(phoneHead);
    }

    /**
     * Builds nineWheelMap. LUCKY_BOX takes position 0 if it is present. The first coin prize takes
     * its 1-based list index, under CASHCOUPON when that variant is on. The item right after it
     * gets no entry. Later items shift down by one. Example list [LUCKY_BOX, COIN_A, X, Y]: COIN_A
     * maps to 2, X (index 3) is skipped, and Y maps to 4 minus 1, which is 3.
     */
    private void initAwardData(boolean isCashCoupon) {
        firstCoinAwardPos = -2;
        nineWheelMap = new HashMap<>();

        for (ei0 awardItem : mActivitysInfo.j) {
            String s = awardItem.a;
            if ("LUCKY_BOX".equals(s)) {
                nineWheelMap.put(s, 0);
                break;
            }
        }
        for (int i = 1; i <= mActivitysInfo.j.size(); i++) {
            String s = mActivitysInfo.j.get(i - 1).a;
            // Only the first coin prize reaches this branch, because firstCoinAwardPos leaves -2
            // once it is set.
            if (s.contains("COIN") && firstCoinAwardPos == -2) {
                if (isCashCoupon) {
                    nineWheelMap.put("CASHCOUPON", i);
                } else {
                    nineWheelMap.put(s, i);
                }
                firstCoinAwardPos = i;
            } else if ("LUCKY_BOX".equals(s) || "CASHCOUPON".equals(s)) {
                // 福袋和现金券不占位置
            } else if (i != (firstCoinAwardPos + 1) || i == 0) {
                if (firstCoinAwardPos == -2) {
                    nineWheelMap.put(s, i);
                } else {
                    nineWheelMap.put(s, i - 1 >= 0 ? i - 1 : 0);
                }
            }
        }
    }


    //奖品列表
    private void initList() {
        // Fills a two-column grid with each prize's text field b, in campaign order; the list is
        // cleared first so repeated calls don't duplicate entries.
        RecyclerView recycleview = findViewById(R.id.recycleview);
        awardItemInfoList.clear();
        for (ei0 awardItem : mActivitysInfo.j) {
            String s = awardItem.b;
            awardItemInfoList.add(s);
        }
        adapter = new kh0(this, awardItemInfoList, mActivitysInfo, activityId);
        recycleview.setLayoutManager(new GridLayoutManager(this, 2));
        recycleview.setAdapter(adapter);
    }

    /**
     * Copies the prize texts into the second list, then tells the grid adapter to redraw.
     */
    public final void updateList() {
        awardItemInfoList1.clear();
        awardItemInfoList1.addAll(awardItemInfoList);
        adapter.notifyDataSetChanged();
    }

    private void initLuckyBoxStyle() {
        luckyBoxStyles.clear();
        for (oi0.a_2 style : vk0.S0().N().a) {
            luckyBoxStyles.add(style.a);
        }
    }

    private void initNineWheelData() {
        // Fetches the wheel config asynchronously. On error the callback only delegates to its
        // parent; on success the wheel data and position map are rebuilt.
        wk0.c().a(this, new wk0.s0() {
            @Override
            public void a(int code, String msg) {
                super.a(code, msg);
            }

            @Override
            public void a(nl0 configResult) {
                super.a(configResult);
                ArrayList<String> data = new ArrayList<>();
                // Variant "B" shows a cash coupon in the wheel in place of the first coin prize;
                // coinAwards still records the real coin type.
                boolean isCashCoupon = "B".equals(configResult.c.a);
                coinAwards.clear();
                for (ei0 awardItem : mActivitysInfo.j) {
                    String s = awardItem.a;
                    if ("LUCKY_BOX".equals(s)) {
                        data.add(s);
                        break;
                    }
                }
                int awardBox = -1;
                // Example [COIN_100, COIN_200, PHONE, LUCKY_BOX] gives wheel data [LUCKY_BOX,
                // COIN_100, PHONE], or [LUCKY_BOX, CASHCOUPON, PHONE] in variant B, and coinAwards
                // [COIN_100, COIN_200].
                for (int j = 0; j < mActivitysInfo.j.size(); j++) {
                    String s = mActivitysInfo.j.get(j).a;
                    if (s.contains("COIN") && awardBox == -1) {
                        // 第一个金币
                        if (isCashCoupon) {
                            data.add("CASHCOUPON");
                        } else {
                            data.add(s);
                        }
                        coinAwards.add(s);
                        // Index of the item after the first coin prize, so the next iteration
                        // diverts it into coinAwards.
                        awardBox = j + 1;
                    } else if (j == awardBox) {
                        coinAwards.add(s);
                    } else if ("LUCKY_BOX".equals(s)
                            || "CASHCOUPON".equals(s)) {
                        // 福袋已在首位加入，跳过
                    } else {
                        data.add(s);
                    }
                }
                summerNineWheel.setData(Activity1019_24.this, data, mActId);
                // Uses the same variant flag as the wheel data, so the position map and the wheel
                // agree on the coupon key.
                initAwardData(isCashCoupon);
            }
        });
    }

    private void updateLayout() {
        titleBkgIv.setVisibility(View.VISIBLE);
        lm0.a(Activity1019_24.this,
                lh0.a("act_bg_title", mActId), titleBkgIv);
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so the theme
        // colour fields must hold valid colour text.
        bkgIv.setBackgroundColor(Color.parseColor(mActivitysInfo.k.c));
        lm0.a(Activity1019_24.this,
                lh0.a("act_title", mActId), summerTitle);
        lm0.a(Activity1019_24.this,
                lh0.a("wheel_start_btn", mActId), nineWheelGo);

        lm0.a(Activity1019_24.this,
                lh0.a("pic_jiqi", mActId), summerCollectDebrisDescImageView);
        // Styles the name strip using a theme value from the campaign and the number 18; the
        // helper's effect isn't visible here.
        cn0.a(luckyUserScrollRecyclerView, mActivitysInfo.k.d, 18);
        exchangeTimeTextView.setTextColor(Color.parseColor(mActivitysInfo.k.g));
        summerLotteryChanceTextView.setTextColor(Color.parseColor(mActivitysInfo.k.h));
        lm0.a(Activity1019_24.this,
                lh0.a("coin_tip_pic", mActId), coinTipIv);
        //开始游戏按钮动效
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(400);
        nineWheelGo.startAnimation(animation);
    }

    private void initRecycleView() {
        // Horizontal strip over the fixed name list, rendered with the campaign's theme data.
        oh0 luckyUserAdapter = new oh0(getPhoneData(), mActivitysInfo);
        luckyUserScroll.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        luckyUserScroll.setAdapter(luckyUserAdapter);

        ViewTreeObserver observer = luckyUserScroll.getViewTreeObserver();

        // Records the strip width once, after the first layout, then unregisters so later layouts
        // don't overwrite it.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override

            public void onGlobalLayout() {

                //布局完成后记录列表宽度

                luckyUserScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                width = luckyUserScroll.getWidth();

            }

        });

        // After 2.2 s, scrolls the strip by one width every 4 s. The runnable reposts itself each
        // time, so the loop lasts as long as the view's message queue keeps running it. If no
        // layout has happened yet, the step is 0 px.
        luckyUserScroll.postDelayed(new Runnable() {

            @Override

            public void run() {

                luckyUserScroll.smoothScrollBy(width, 0, new AccelerateInterpolator());
                luckyUserScroll.postDelayed(this, 4000);

            }

        }, 2200);
    }


    /**
     * Shows remaining draws as 12 minus the tracker count, floored at 0, and skips the update once
     * the activity is finishing. Count 5 shows 7; the not-started count -1 keeps the full 12; the
     * ended count 13 gives -1, clamped to 0.
     */
    public final void refreshRewardView() {
        if (!isFinishing()) {
            int num = di0.b().a(mActivitysInfo);
            int residueNum = NINE_ALL_NUM;
            if (num != -1) {
                residueNum = NINE_ALL_NUM - num;
                if (residueNum < 0) {
                    residueNum = 0;
                }
            }
            if (summerLotteryChanceTextView != null) {
                summerLotteryChanceTextView.setText(String.valueOf(residueNum));
            }
        }
    }

    /**
     * 返回键：活动进行中时弹出挽留弹窗，否则直接返回
     */
    @Override
    public void onBackPressed() {
        // Not started, ended, or daily limit reached: the user leaves at once. Otherwise a
        // retention dialog asks them to stay.
        int count = di0.b().a(mActivitysInfo);

        if (count == -1 || count == 13 || count == NINE_ALL_NUM) {
            showBackAd();
        } else {
            BackDialog backDialog = new BackDialog(this, mActivitysInfo);
            backDialog.displaySafely(this);
            xl0.c().a("exit_popup_show");
            backDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            // Callback a closes the dialog and leaves the page; callback b closes it and keeps the
            // user here. Each logs its own event.
            backDialog.setOnDialogListener(new rj0() {
                @Override
                public void a(Dialog dialog) {
                    dialog.dismiss();
                    showBackAd();
                    xl0.c().a("exit_popup_close");
                }

                @Override
                public void b(Dialog dialog) {
                    dialog.dismiss();
                    xl0.c().a("exit_popup_click");
                }
            });
        }
    }

    /**
     * 获取奖品
     */
    private void goToGetReward() {
        // Set first, so taps and status checks during the request see a draw in progress. It is
        // cleared on a failed result here, or when the red-packet dialog is dismissed.
        wheelIsRun = true;
        int nCount = di0.b().a(mActivitysInfo);
        // Shows the count after this draw before the server answers. A count of 3 gives 9
        // remaining, shown as 8; a count of 12 or more shows 0.
        int num = NINE_ALL_NUM - nCount;
        if (num <= 0) {
            num = 0;
        } else {
            num -= 1;
        }
        summerLotteryChanceTextView.setText(String.valueOf(num));
        // Requests a draw. A null result, or a wheel view that is gone, shows a network-error
        // toast and re-enables drawing. Otherwise the prize is stored and handed, with the
        // pre-draw count, to a follow-up step.
        di0.b().a((aResultAward, openType) -> {
            if (aResultAward == null || summerNineWheel == null) {
                bn0.a("哎呀网络出了点问题～");
                wheelIsRun = false;
                return;
            }
            cAward = aResultAward;

            wk0.c().a(
                    Activity1019_24.this,
                    new zh0(
                            Activity1019_24.this,
                            nCount
                    ));
        }, mActivitysInfo);

        // Stores the time of this play under the shared key.
        xm0.b(PREPLAYNINEWHEELTIME, gm0.b());

    }

    /**
     * 返回时展示插屏广告并关闭页面
     */
    private void showBackAd() {
        // When the stored ad switch is on, an interstitial is requested before the page closes; in
        // both cases the page finishes right away.
        boolean state = xm0.a("sp_show_ad_open_id", false);
        if (state) {
            WeSdkManager.getInstance().loadInterstitial(this,
                    "YOUR_AD_UNIT_ID",
                    WeSdkManager.InterstitialScene.NATIONAL_DAY);
            finish();
        } else {
            finish();
        }
    }

    /**
     * 返回时展示广告
     */
    private void showBackAdAndFinish() {
        // Needs a non-null interstitialLoader. The page closes only after the ad is dismissed.
        interstitialLoader.show(this);
        interstitialLoader.setOnClosedListener(() -> super.finish());
    }

    /**
     * 展示红包
     */
    public final void showRedPacketDialog(int currencyNum, boolean isNeedWatch) {
        // In the dialog callback, a true state with num below 4 shows a loading dialog and a
        // rewarded video. Other outcomes show the preloaded interstitial if it is ready, and load
        // a new one once it closes, so the next outcome has one available.
        TurnRedpacketDialog rewardRedPacketDialog =

                new TurnRedpacketDialog(this, (state, num) -> {
                    if (state && num < 4) {
                        ProgressDialog.showLoading(this, "加载中");
                        RewardVideoManager.getInstance(vw0.m()).showRewardVideo(
                                this, RewardVideoManager.RewardVideoScene.ACTIVITY_OPEN_RED_PACK, new RewardVideoListener(Activity1019_24.this));
                    } else {
                        if (interstitialLoader != null && interstitialLoader.isReady()) {
                            interstitialLoader.show(this);
                            interstitialLoader.setOnClosedListener(() ->
                                    interstitialLoader = WeSdkManager.getInstance().loadInterstitial(this, activityInterstistalAdUnit, WeSdkManager.InterstitialScene.NATIONAL_DAY)
                            );
                        }
                    }
                }, currencyNum, isNeedWatch, mActId);

        // Dismissal of the dialog re-enables the start button for the next draw.
        rewardRedPacketDialog.setOnDismissListener(dialog -> wheelIsRun = false);

        // Skips showing while finishing, since showing a dialog on a closing activity can fail
        // with a window error.
        if (!isFinishing()) {
            rewardRedPacketDialog.showDialog();
            xl0.c().a("winbag_popup_show");
        }
    }

    @OnClick({R2.id.summer_rule, R2.id.summer_reward, R2.id.summer_exchange, R2.id.coin_detail_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.summer_rule) {
            // 打开规则
            xl0.c().a("rule_click");
            new ActivityRuleDialog(this, mActivitysInfo).showDialog();
        } else if (view.getId() == R.id.summer_reward) {
            xl0.c().a("myprize_click");
            // 打开个人兑换中心
            PrizeRecordDialog prizeRecordDialog = new PrizeRecordDialog(this, activityId);
            prizeRecordDialog.showDialog();
        } else if (view.getId() == R.id.summer_exchange) {
            xl0.c().a("gainprize_click");
            // Scrolls to the bottom of the page.
            scrollview.fullScroll(NestedScrollView.FOCUS_DOWN);
        } else if (view.getId() == R.id.coin_detail_back) {
            // Same exit path as showBackAd: an interstitial is requested if the ad switch is on,
            // then the page finishes.
            if (xm0.a("sp_show_ad_open_id", false)) {
                WeSdkManager.getInstance().loadInterstitial(this,
                        "YOUR_AD_UNIT_ID",
                        WeSdkManager.InterstitialScene.NATIONAL_DAY);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        // getStringExtra returns null when the extra is absent, replacing the "0" default that
        // initData and initView then use.
        activityId = getIntent().getStringExtra("activity_id");
    }

    /**
     * Start/end and redemption dates built in initData for the not-started dialog.
     */
    public String start_format;

    @Override
    public boolean isNeedImmersion() {
        return true;
    }

    /**
     * 在多次点击需要过滤时，使用isFastClick()方法辅助
     *
     * @return true:两次点击时间间隔小于1000毫秒（连续点击）
     * false:两次点击时间间隔大于1000毫秒（单次点击）
     */
    private boolean isFastClick() {
        // The timestamp is updated even when a tap is rejected. Taps at 0, 600 and 1500 ms are all
        // fast, because each is measured from the previous tap, not from the last accepted one.
        long currentClickTime = System.currentTimeMillis();
        boolean isFastClick = currentClickTime - lastClickTime < 1000;
        lastClickTime = currentClickTime;
        return isFastClick;
    }

    //九宫格是否在运行
    public boolean wheelIsRun = false;

    /**
     * 开始游戏
     */
    private void startNineWheel(View v) {
        // The flag, EventBus post, analytics event and call below run on every tap, before any
        // running or status check.
        xm0.b("First_MainHomeActivity", true);
        EventBus.getDefault().post("First_MainHomeActivity");

        xl0 singleEvent = xl0.c();
        singleEvent.a("draw_click", bx0.a(mActId) ? "2W_DOWN" : "2W_UP");
        hf0.e(yw0.b().i.d.c);
        // 正在运行中
        if (summerNineWheel.isGameRunning()) {
            return;
        }
        int num = di0.b().a(mActivitysInfo);

        // Status order: daily limit reached, then not started (the dialog shows start_format),
        // then ended. Any other count may draw.
        if (num == NINE_ALL_NUM) {
            bn0.a("今日抽奖次数已达上限，明天再来吧～");
        } else if (num == -1) {
            SummerNoStartDialog summerNoStartDialog = new SummerNoStartDialog(this);
            summerNoStartDialog.setTimeDesc(start_format);
            summerNoStartDialog.show();
        } else if (num == 13) {
            bn0.a("活动已经结束，去下方兑奖吧～!");
        } else if (!isFastClick() && !wheelIsRun) {
            goToGetReward();
        }
    }


    private void preLoadAwardVideo() {
        // Shares the interstitial unit loaded in initPreload. If it is already cached and the ad
        // switch is on, it is shown at once; otherwise a loader is kept for the red-packet flow.
        activityInterstistalAdUnit = mActivitysInfo.f.b();
        boolean isReady = TaurusXAdLoader.isInterstitialReady(activityInterstistalAdUnit);

        //广告开关
        boolean state = xm0.a("sp_show_ad_open_id", false);

        if (state){
            if (isReady) {
                TaurusXAdLoader.showInterstitial(activityInterstistalAdUnit);
            } else {
                interstitialLoader = WeSdkManager.getInstance().loadInterstitial(this,
                        activityInterstistalAdUnit, WeSdkManager.InterstitialScene.NATIONAL_DAY);
            }
        }

    }

    private void initPreload() {
        // Starts loading three feed ads and the campaign interstitial early, so preLoadAwardVideo
        // and later flows may find one ready.
        TaurusXAdLoader.loadFeedList(this, mActivitysInfo.f.a(), 3);
        TaurusXAdLoader.loadInterstitial(this, mActivitysInfo.f.b());
    }

}
