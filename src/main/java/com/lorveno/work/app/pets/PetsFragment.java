/*
 * Runs a fragment that shows pet info from the server, twenty daily time slots for a claimable
 * task, four floating coin groups and buttons that open other activities. onCreate preloads ad
 * units and registers with EventBus. onStart sets the pulsing animations and creates
 * mSelect_Btn_Pet, which onResume then needs through setHomeView. Claims go through wk0.c().a with
 * callback classes; these write this fragment's fields and views directly and call back into
 * saveFloatCoinInfo, getPetTime or exchangeFloatCoinExt. Daily and periodic limits are kept under
 * string keys passed to SPStaticUtils and xm0, and are compared against values from uw0.m().
 */
package com.lorveno.work.app.pets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.bn0;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.bdtracker.cg0;
import com.bytedance.bdtracker.cx0;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.bdtracker.dx0;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.fl0;
import com.bytedance.bdtracker.gm0;
import com.bytedance.bdtracker.il0;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.nl0;
import com.bytedance.bdtracker.pi0;
import com.bytedance.bdtracker.qm0;
import com.bytedance.bdtracker.ul0;
import com.bytedance.bdtracker.uw0;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xl0;
import com.bytedance.bdtracker.xm0;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.R2;
import com.talrarel.earnmoney.activities.GuessIdiomHomeActivity;
import com.talrarel.earnmoney.activities.LuckyTurntableActivity;
import com.talrarel.earnmoney.activities.MainHomeActivity;
import com.talrarel.earnmoney.activities.MainProfitActivity;
import com.talrarel.earnmoney.activities.WithDrawActivity;
import com.talrarel.earnmoney.manager.RewardVideoManager;
import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;
import com.lorveno.work.app.view.dialog.RedPacketDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

public class PetsFragment extends Fragment {

    public Unbinder unbinder;

    @BindView(R2.id.ln_task)
    public LinearLayout ln_task;
    @BindView(R2.id.iv_pet_ling)
    public ImageView iv_pet_ling;
    @BindView(R2.id.iv_pet_gua)
    public ImageView iv_pet_gua;
    @BindView(R2.id.iv_pet_ying)
    public ImageView iv_pet_ying;
    @BindView(R2.id.iv_pet_cai)
    public ImageView iv_pet_cai;
    @BindView(R2.id.my_pet_coin)
    public TextView my_pet_coin;
    @BindView(R2.id.yugu_profit)
    public TextView yugu_profit;
    @BindView(R2.id.ln_ppt)
    public LinearLayout ln_ppt;
    @BindView(R2.id.ln_icon)
    public LinearLayout ln_icon;
    @BindView(R2.id.pet_pro)
    public TextView pet_pro;

    public Boolean isTrue = true;

    @BindView(R2.id.pet_icon)
    public ImageView pet_icon;

    @BindView(R2.id.yingchang_rl)
    public RelativeLayout yingchang_rl;

    @BindView(R2.id.ppt2)
    public ImageView ppt2;

    @BindView(R2.id.im_text)
    public TextView im_text;

    @BindView(R2.id.need_task)
    public TextView need_task;

    @BindView(R2.id.next_time)
    public TextView next_time;

    @BindView(R2.id.im_pet)
    public ImageView im_pet;

    @BindView(R2.id.home_page_top_tv)
    public TextView home_page_top_tv;

    @BindView(R2.id.home_page_top_rb)
    public ProgressBar home_page_top_rb;

    @BindView(R2.id.four_coin_tv)
    public TextView four_coin_tv;
    @BindView(R2.id.one_coin_tv)
    public TextView one_coin_tv;
    @BindView(R2.id.second_coin_tv)
    public TextView second_coin_tv;
    @BindView(R2.id.third_coin_tv)
    public TextView third_coin_tv;

    @BindView(R2.id.one_coin_group)
    public ConstraintLayout one_coin_group;
    @BindView(R2.id.second_coin_group)
    public ConstraintLayout second_coin_group;
    @BindView(R2.id.third_coin_group)
    public ConstraintLayout third_coin_group;
    @BindView(R2.id.four_coin_group)
    public ConstraintLayout four_coin_group;

    /**
     * Coin amounts shown on and claimed by the four floating groups. initGloadView draws them and
     * replseCoin redraws them when its refresh is due.
     */
    public int one_coin_num;
    public int second_coin_num;
    public int third_coin_num;
    public int four_coin_num;
    public int redCoin;
    public int clockDay;
    /**
     * Set by setHomeView to the current minute as two digits.
     */
    public String minute;
    public int time1;
    public int time;
    // Current time as an HHmm number, e.g. 730 for 07:30
    public int currentTimes;
    // Index of the current time slot in mTimeStr / mContentTime
    public int mSelect_num;

    /**
     * One label per entry of mTimeStr at the same index. Some labels repeat; for example, indexes
     * 3, 6 and 14 hold the same string. The done list stores labels, so finishing one of these
     * makes the others match as done too.
     */
    public String[] mContentTime = {"\u53eb\u9192", "\u6d17\u6f31", "\u505a\u64cd", "\u5582\u98df", "\u6559\u80b2",
            "\u5582\u6c34", "\u5582\u98df", "\u54c4\u7761", "\u5582\u6c34", "\u6253\u5de5",
            "\u6253\u5de5", "\u6295\u96f6\u98df", "\u6253\u5de5", "\u6253\u5de5", "\u5582\u98df",
            "\u905b\u5f2f", "\u8df3\u821e", "\u770b\u7535\u89c6", "\u6d17\u6f31", "\u54c4\u7761"};
    /**
     * Slot ranges as "H:MM-H:MM". setHomeView turns each end into an HHmm number by dropping the
     * colon: "9:00" gives 900 and "16:30" gives 1630. Neighbouring ranges share their boundary
     * minute.
     */
    public String[] mTimeStr = {"06:00-07:00", "07:00-07:30", "07:30-08:00", "08:00-9:00", "9:00-10:00"
            , "10:00-11:00", "11:00-12:00", "12:00-13:00", "13:00-14:00", "14:00-15:00", "15:00-16:00", "16:00-16:30", "16:30-17:00", "17:00-18:00", "18:00-19:00", "19:00-20:00", "20:00-20:30", "20:30-21:30", "21:30-22:00", "22:00-23:00"};


    /**
     * Created in onStart. Lists of slot labels are passed to it and read back from it under the
     * key "Select_Btn_Pet" by setHomeView, mHomeClick and FloatCoinsExchangeCallback.
     */
    public qm0 mSelect_Btn_Pet;


    /**
     * Sizes of the all-false lists that initPro stores under the four ClockActivity keys on a new
     * day: 6, 3, 5 and 6 entries.
     */
    public Boolean[] mContentTimeBoolean = new Boolean[]{false, false, false, false, false, false};
    public Boolean[] mContentTwoTimeBoolean = new Boolean[]{false, false, false};
    public Boolean[] mContentThreeTimeBoolean = new Boolean[]{false, false, false, false, false};
    public Boolean[] mContentFourTimeBoolean = new Boolean[]{false, false, false, false, false, false};

    @BindView(R2.id.coin_detail_back1)
    public ImageView coin_detail_back;
    public Boolean isBack = false;

    /**
     * Scene passed to RewardVideoManager by showVideo.
     */
    public RewardVideoManager.RewardVideoScene rewardVideoScene = RewardVideoManager.RewardVideoScene.PHRASE_MONEY_30;

    /**
     * onCreateView reads the "isBack" argument, so the fragment is expected to be created through
     * this method.
     */
    public static PetsFragment newInstance(Boolean isBack) {
        PetsFragment fragment = new PetsFragment();
        Bundle args = new Bundle();
        args.putBoolean("isBack", isBack);
        fragment.setArguments(args);
        return fragment;
    }

    public PetsFragment() {
        // Required empty public constructor
    }

    /**
     * Preloads the ad units that this screen's dialogs and videos use later, then registers with
     * EventBus.getDefault() so refreshCoin can receive events; onDestroy undoes the registration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaurusXAdLoader.loadRewardedVideo(getActivity(), "PET_REWARDED_VIDEO_UNIT_ID");
        TaurusXAdLoader.loadFeedList(getActivity(), vw0.i(), 3);
        TaurusXAdLoader.loadRewardedVideo(getActivity(), vw0.m());
        TaurusXAdLoader.loadInterstitial(getActivity(), vw0.v());
        TaurusXAdLoader.loadRewardedVideo(getActivity(), vw0.h());
        TaurusXAdLoader.loadInterstitial(getActivity(), vw0.v());
        TaurusXAdLoader.loadInterstitial(getActivity(),
                "PET_INTERSTITIAL_UNIT_ID");
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pets, container, false);
        isBack = getArguments().getBoolean("isBack");
        unbinder = ButterKnife.bind(this, view);

        if (isBack) {
            coin_detail_back.setVisibility(View.VISIBLE);
        }

        // Draws fresh amounts for the four coin groups each time a new view is created.
        initGloadView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here pairs with the bind in onCreateView, which runs again for a new view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The order matters. setHomeView sets currentTimes and mSelect_num, which mHomeClick and the
     * slot callback read later. replseCoin runs after checkFloatCoin, so when its five-minute
     * refresh is due it shows all four groups whatever checkFloatCoin decided. When the daily
     * count has reached the limit, it hides all four.
     */
    @Override
    public void onResume() {
        super.onResume();

        checkFloatCoin();
        initPro();
        setHomeView();
        selectPetTime();
        replseCoin();
        judgeAb();

    }


    @Override
    public void onStart() {
        super.onStart();
        // Pulsing scale animation for the task button
        ScaleAnimation scale = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scale.setRepeatMode(Animation.REVERSE);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setDuration(500);
        // Both animations repeat in reverse forever. Their scale is taken around each view's
        // centre, 0.5 of its own width and height.
        ln_task.setAnimation(scale);

        ScaleAnimation scale2 = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scale2.setRepeatMode(Animation.REVERSE);
        scale2.setRepeatCount(Animation.INFINITE);
        scale2.setDuration(500);

        // One animation object is shared by all four images, so they pulse together.
        iv_pet_ling.setAnimation(scale2);
        iv_pet_gua.setAnimation(scale2);
        iv_pet_ying.setAnimation(scale2);
        iv_pet_cai.setAnimation(scale2);


        // Recreated on every start with the fragment's context. onResume runs after onStart, so
        // setHomeView always finds it set.
        mSelect_Btn_Pet = new qm0(getContext(), "Select_Btn_Pet");
    }


    /**
     * Starts a freshly loaded step_coin_anim on each group that is visible and leaves hidden
     * groups alone. saveFloatCoinInfo cancels the animation when a group is hidden.
     */
    private void addFloatAnim() {
        if (one_coin_group.getVisibility() == View.VISIBLE) {
            one_coin_group.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.step_coin_anim));
        }
        if (second_coin_group.getVisibility() == View.VISIBLE) {
            second_coin_group.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.step_coin_anim));
        }
        if (third_coin_group.getVisibility() == View.VISIBLE) {
            third_coin_group.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.step_coin_anim));
        }
        if (four_coin_group.getVisibility() == View.VISIBLE) {
            four_coin_group.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.step_coin_anim));
        }
    }




    private void checkFloatCoin() {

        // Returns early, leaving the groups as they are, once the count stored under
        // "sp_float_coin_award_time" reaches uw0.m().j().
        if (xm0.a("sp_float_coin_award_time", 0) >= uw0.m().j()) {
            return;
        }

        Long sp_last_suspension_coin_time_1 = xm0.a("sp_last_suspension_coin_time_1", 0L);
        // Whether enough minutes have passed since the last floating coin was collected
        boolean over_20_min = ((System.currentTimeMillis() - sp_last_suspension_coin_time_1) / 1000 / 60) >= uw0.m().g();


        // Clearing the four collected flags lets every group come back below.
        if (over_20_min) {
            xm0.b("sp_first_suspension_receive_1", false);
            xm0.b("sp_second_suspension_receive_1", false);
            xm0.b("sp_third_suspension_receive_1", false);
            xm0.b("sp_four_suspension_receive_1", false);
        }

        boolean sp_first_suspension_receive = xm0.a("sp_first_suspension_receive_1", false);
        boolean sp_second_suspension_receive = xm0.a("sp_second_suspension_receive_1", false);
        boolean sp_third_suspension_receive = xm0.a("sp_third_suspension_receive_1", false);
        boolean sp_four_suspension_receive = xm0.a("sp_four_suspension_receive_1", false);

        // Groups are only ever made visible here, never hidden. A group whose flag is still set
        // keeps whatever visibility it already has.
        if (!sp_first_suspension_receive || over_20_min) {
            one_coin_group.setVisibility(View.VISIBLE);
            one_coin_group.setClickable(true);
        }

        if (!sp_second_suspension_receive || over_20_min) {
            second_coin_group.setVisibility(View.VISIBLE);
            second_coin_group.setClickable(true);
        }

        if (!sp_third_suspension_receive || over_20_min) {
            third_coin_group.setVisibility(View.VISIBLE);
            third_coin_group.setClickable(true);
        }

        if (!sp_four_suspension_receive || over_20_min) {
            four_coin_group.setVisibility(View.VISIBLE);
            four_coin_group.setClickable(true);
        }
        addFloatAnim();
    }

    @OnClick({R2.id.coin_detail_back1, R2.id.pet_tixian, R2.id.ln_task, R2.id.one_coin_group, R2.id.second_coin_group, R2.id.third_coin_group, R2.id.four_coin_group, R2.id.ling_pet_coin, R2.id.iv_pet_cai, R2.id.iv_pet_gua, R2.id.iv_pet_ling, R2.id.iv_pet_ying, R2.id.pet_get_coin})
    public void onViewCLick(View view) {
        int id = view.getId();
        if (id == R.id.pet_tixian) {
            startActivity(new Intent(getActivity(), WithDrawActivity.class));
        } else if (id == R.id.ling_pet_coin) {
            // Open a randomly chosen earning page
            int random = pi0.a(0,3);
            switch (random) {
                case 0:
                    startActivity(new Intent(getActivity(), MainHomeActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), GuessIdiomHomeActivity.class));
                    break;
                case 2:
                    LuckyTurntableActivity.gotoLuckyTurntable(getActivity(),
                            getString(R.string.em_scratch_card_list));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), MainProfitActivity.class));
                    break;

            }

        } else if (id == R.id.one_coin_group) {
            // Clickable is turned off before the request, so repeated taps on the same group don't
            // send several claims. floatCoin re-enables it only when the daily limit blocks the
            // request. Otherwise checkFloatCoin or replseCoin does so later.
            one_coin_group.setClickable(false);
            // showVideo may start a reward video on its own, independently of the claim that
            // follows.
            showVideo();
            floatCoin(one_coin_num, 1);
        } else if (id == R.id.second_coin_group) {
            second_coin_group.setClickable(false);
            showVideo();
            floatCoin(second_coin_num, 2);
        } else if (id == R.id.third_coin_group) {
            third_coin_group.setClickable(false);
            showVideo();
            floatCoin(third_coin_num, 3);
        } else if (id == R.id.four_coin_group) {
            four_coin_group.setClickable(false);
            showVideo();
            floatCoin(four_coin_num, 4);

        } else if (id == R.id.coin_detail_back1) {
            getActivity().onBackPressed();
        } else if (id == R.id.pet_get_coin) {

            startActivity(new Intent(getActivity(), PetClockActivity.class));

        } else if (id == R.id.ln_task) {

            mHomeClick();
        } else if (id == R.id.iv_pet_cai) {

            startActivity(new Intent(getActivity(), GuessIdiomHomeActivity.class));
        } else if (id == R.id.iv_pet_gua) {
            startActivity(new Intent(getActivity(), MainProfitActivity.class));
        } else if (id == R.id.iv_pet_ling) {
            LuckyTurntableActivity.gotoLuckyTurntable(getActivity(),
                    getString(R.string.em_scratch_card_list));

        } else if (id == R.id.iv_pet_ying) {
            startActivity(new Intent(getActivity(), MainHomeActivity.class));
        }
    }

    /**
     * Does nothing if the current slot's label is already in the done list, or before 06:00.
     * currentTimes tops out at 2359, so only the < 600 check can fire. The arguments go to pi0.a
     * as (min, max), in that order.
     */
    private void mHomeClick() {

        List<String> select_Btn_pet = mSelect_Btn_Pet.a("Select_Btn_Pet");
        if (mSelect_num != -1) {
            if (select_Btn_pet.contains(mContentTime[mSelect_num])) {
                bn0.a("\u8fd8\u672a\u5230\u505a\u4efb\u52a1\u65f6\u95f4");
            } else {
                int coin_min = cx0.i();
                int coin_max = cx0.h();
                if (currentTimes >= 2400 || currentTimes < 600) {
                    bn0.a("\u8fd8\u672a\u5230\u505a\u4efb\u52a1\u65f6\u95f4");


                } else {
                    // getContext() is passed on, and FloatCoinsExchangeCallback later casts it to
                    // Activity before showing its dialog.
                    exchangeFloatCoins(getContext(), pi0.a(coin_min, coin_max), dx0.e());
                }

            }
        }
    }

    private void floatCoin(int coinNum, int groupIndex) {
        xl0.c().a("click_Suspension_of_gold");

        // When the count under "sp_float_coin_suspension_times_1" reaches uw0.m().k(), no request
        // is sent. All four groups are hidden and made clickable again, so a later refresh finds
        // them tappable.
        if (xm0.a("sp_float_coin_suspension_times_1", 0) >= uw0.m().k()) {
            bn0.a("\u6bcf\u5929\u60ac\u6d6e\u91d1\u5e01\u53ef\u73a9\u4e0a\u965028\u6b21\u5df2\u6ee1");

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

        exchangeFloatCoin(coinNum, dx0.i(), groupIndex);
    }

    /**
     * groupIndex travels to the callback, which hands it back to saveFloatCoinInfo on success.
     */
    private void exchangeFloatCoin(int coinNum, String taskId, int groupIndex) {
        wk0.c().a(getActivity(), taskId, coinNum, 0, new FloatCoinExchangeCallback(this, coinNum, groupIndex, taskId));
    }


    /**
     * groupIndex is the 1-based group number that was collected. The group's animation is cancelled and
     * cleared before hiding so the floating animation does not keep running on a hidden group.
     */
    final void saveFloatCoinInfo(int groupIndex) {
        if (groupIndex == 1) {
            if (one_coin_group.getAnimation() != null) {
                one_coin_group.getAnimation().cancel();
                one_coin_group.clearAnimation();
            }
            one_coin_group.setVisibility(View.INVISIBLE);
            xm0.b("sp_first_suspension_receive_1", true);
        }
        if (groupIndex == 2) {
            if (second_coin_group.getAnimation() != null) {
                second_coin_group.getAnimation().cancel();
                second_coin_group.clearAnimation();
            }
            second_coin_group.setVisibility(View.INVISIBLE);
            xm0.b("sp_second_suspension_receive_1", true);
        }
        if (groupIndex == 3) {
            if (third_coin_group.getAnimation() != null) {
                third_coin_group.getAnimation().cancel();
                third_coin_group.clearAnimation();
            }
            third_coin_group.setVisibility(View.INVISIBLE);
            xm0.b("sp_third_suspension_receive_1", true);
        }
        if (groupIndex == 4) {
            if (four_coin_group.getAnimation() != null) {
                four_coin_group.getAnimation().cancel();
                four_coin_group.clearAnimation();
            }
            four_coin_group.setVisibility(View.INVISIBLE);
            xm0.b("sp_four_suspension_receive_1", true);
        }

        // Only a positive group number updates the last-collect time and the count. checkFloatCoin
        // measures its wait from that time, and floatCoin and replseCoin compare the count against
        // the daily limit.
        if (groupIndex > 0) {
            xm0.b("sp_last_suspension_coin_time_1",
                    System.currentTimeMillis());
            xm0.b("sp_float_coin_suspension_times_1",
                    xm0.a("sp_float_coin_suspension_times_1", 0) + 1);
        }
    }


    /**
     * A new day is detected by the whole date (yyyyMMdd). SPStaticUtils.getInt returns -1 for an unset value. On first
     * run the local currentDay_num is still -1 after today is stored, so the reset block below
     * runs as well.
     */
    private void initPro() {


        Calendar instance = Calendar.getInstance();
        // MONTH is zero-based, hence the + 1. Month 12, day 5 adds 1205 to year * 10000.
        int day = instance.get(Calendar.YEAR) * 10000 + (instance.get(Calendar.MONTH) + 1) * 100 + instance.get(Calendar.DAY_OF_MONTH);
        int currentDay_num = SPStaticUtils.getInt("currentDay_num_1");
        Boolean isSelect = SPStaticUtils.getBoolean("isSelect");
        int proNum = SPStaticUtils.getInt("ProNum_1");

        if (proNum == -1 && xm0.a("isNewUser")) {
            xl0.c().a("g_user_first_clock");
        }

        if (currentDay_num == -1) {
            SPStaticUtils.put("currentDay_num_1", day);
        }

        // A new day: reset the daily counters and clock-in records
        if (day != currentDay_num) {
            SPStaticUtils.put("currentDay_num_1", day);

            xm0.b("sp_float_coin_suspension_times_1", 0);

            SPStaticUtils.put("ProNum_1", 0);
            // This local instance shadows the field of the same name. It passes null for the
            // "Select_Btn_Pet" key.
            qm0 mSelect_Btn_Pet = new qm0(getActivity(), "Select_Btn_Pet");
            mSelect_Btn_Pet.a("Select_Btn_Pet", null);


            qm0 first_type = new qm0(getActivity(), "ClockActivity_1");
            // Arrays.asList wraps the field arrays themselves, so each list is backed by its array
            // rather than a copy.
            first_type.a("ClockActivity_1", Arrays.asList(mContentTimeBoolean));

            qm0 second_type = new qm0(getActivity(), "ClockActivity2_1");
            second_type.a("ClockActivity2_1", Arrays.asList(mContentTwoTimeBoolean));

            qm0 Three_type = new qm0(getActivity(), "ClockActivity3_1");
            Three_type.a("ClockActivity3_1", Arrays.asList(mContentThreeTimeBoolean));

            qm0 Four_type = new qm0(getActivity(), "ClockActivity4_1");
            Four_type.a("ClockActivity4_1", Arrays.asList(mContentFourTimeBoolean));
        }

    }

    /**
     * Runs on the main thread for each String posted to the default EventBus. Only "myPetCoin"
     * refreshes the shown coin number from vl0.a().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCoin(String evt) {
        if (evt.equals("myPetCoin")) {
            int coinInfo = vl0.a();
            my_pet_coin.setText(coinInfo + "");
        }
    }

    private void judgeAb() {

        wk0.c().a(getActivity(), new wk0.s0() {
            @Override
            public void a(int errCode, String msg) {
                super.a(errCode, msg);

            }

            @Override
            public void a(nl0 abTestResponse) {
                super.a(abTestResponse);
                // Only the value "B" shows the three views, and any other value hides them. The
                // error handler changes nothing, so on an error they keep their current
                // visibility.
                if ("B".equals(abTestResponse.c.a)) {
                    yingchang_rl.setVisibility(View.VISIBLE);
                    ln_ppt.setVisibility(View.VISIBLE);
                    ppt2.setVisibility(View.VISIBLE);

                } else {
                    yingchang_rl.setVisibility(View.GONE);
                    ln_ppt.setVisibility(View.GONE);
                    ppt2.setVisibility(View.GONE);

                }
            }
        });


        ul0 userInfo = vl0.b();
        // Holds the first ten characters of userInfo.h. It is empty when the user object or the
        // field is missing, or when the field is shorter than ten characters.
        String substring = userInfo != null && userInfo.h != null && userInfo.h.length() >= 10 ? userInfo.h.substring(0, 10) : "";
        String createTime = gm0.c().substring(0, 10);
        int num = vl0.a();

        my_pet_coin.setText("" + num);

        // The higher bounds are used only when there is user info and its ten-character prefix
        // differs from createTime's. Without user info the lower bounds are always used.
        if (userInfo != null && !substring.equals(createTime)) {
            int    yugu_profit1 = pi0.a(460000, 470000);
            yugu_profit.setText("" + yugu_profit1);
        } else {
            int    yugu_profit2 = pi0.a(180000, 190000);
            yugu_profit.setText("" + yugu_profit2);
        }

        // The placeholder and error drawable are the same, so the avatar slot shows ic_avatar
        // while loading, on failure, and when no user info gives a null model.
        Glide.with(this)
                .load(userInfo != null ? userInfo.c : null)
                .apply(new RequestOptions().placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar))
                .into(pet_icon);
    }

    private void setHomeView() {

        Calendar calendar = Calendar.getInstance();
        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        int minutes = calendar.get(Calendar.MINUTE);


        // Minutes are zero-padded but the hour is not, so 7:05 becomes "7" + "05" = 705, which
        // matches the HHmm numbers built from mTimeStr.
        if (minutes < 10) {
            minute = "0" + String.valueOf(minutes);
        } else {
            minute = String.valueOf(minutes);
        }

        // Find the time slot that contains the current time
        for (int i = 0; i <= mTimeStr.length - 1; i++) {
            String[] split = mTimeStr[i].split("-");
            String[] timeStart = split[0].split(":", 2);
            String[] timeEnd = split[1].split(":", 2);


            currentTimes = Integer.valueOf(hour + minute);
            int timesStart = Integer.valueOf(timeStart[0] + timeStart[1]);
            int timesEnd = Integer.valueOf(timeEnd[0] + timeEnd[1]);
            // Both ends are inclusive and the loop keeps the last match. At 7:30 (730), entries 1
            // (700-730) and 2 (730-800) both match, and mSelect_num ends as 2.
            if (currentTimes >= timesStart && currentTimes <= timesEnd) {
                mSelect_num = i;
            }

            // After 23:00 no range contains the time, so slot 19 is forced. Before 06:00 nothing
            // matches, and mSelect_num keeps its previous value, which is 0 for a new fragment.
            if (currentTimes > 2300 && currentTimes < 2400) {

                mSelect_num = 19;
            }


        }
        if (mSelect_num != -1) {
            List<String> select_Btn_pet = mSelect_Btn_Pet.a("Select_Btn_Pet");
            // This check uses only the day of the month, unlike initPro's full date. An unset key
            // reads -1, so the first run clears as well. Only the list returned here is cleared;
            // this method does not hand it back to mSelect_Btn_Pet.
            int currentDay_num = calendar.get(Calendar.DAY_OF_MONTH);
            int  currentDay_str_num  = SPStaticUtils.getInt("currentDay_str_1");
            if (currentDay_num != currentDay_str_num){
                SPStaticUtils.put("currentDay_str_1", currentDay_num);
                select_Btn_pet.clear();
            }

            // The match uses String.contains on each stored label. On the first entry that
            // contains the current label, the texts move to the next slot, need_task is set, and
            // the method returns early. Each entry that does not match shows the current slot
            // instead.
            if (select_Btn_pet.size() > 0) {
                for (int i = 0; i < select_Btn_pet.size(); i++) {
                    if (select_Btn_pet.get(i).contains(mContentTime[mSelect_num])) {
                        if (mSelect_num == 19) {
                            im_text.setText("" + mContentTime[0]);
                            String[] split = mTimeStr[0].split("-", 2);
                            next_time.setText(split[0]);
                        } else {
                            im_text.setText("" + mContentTime[mSelect_num + 1]);
                            String[] split = mTimeStr[mSelect_num + 1].split("-", 2);
                            next_time.setText(split[0]);
                        }

                        int pets_pro = SPStaticUtils.getInt("ProNum_1");
                        if (pets_pro == -1) {
                            if (xm0.a("isNewUser")) {
                                xl0.c().a("g_user_first_clock");
                            }
                            pets_pro = 0;
                        }

                        if (pets_pro == 20) {
                            need_task.setText(0 + "\u6b21");
                        } else {
                            // Counts the slots up to and including the current one minus those
                            // done. For example, slot 7 with 5 done shows 3.
                            need_task.setText(mSelect_num + 1 - pets_pro + "\u6b21");

                        }

                        if (currentTimes >= 2400 || currentTimes < 600) {
                            SPStaticUtils.put("ProNum_1", 0);
                            need_task.setText(0 + "\u6b21");
                        }
                        return;

                    } else {

                            im_text.setText("" + mContentTime[mSelect_num]);
                            String[] split = mTimeStr[mSelect_num].split("-", 2);
                            next_time.setText(split[0]);
                    }
                }
            } else {

                im_text.setText("" + mContentTime[mSelect_num]);
                String[] split = mTimeStr[mSelect_num].split("-", 2);
                next_time.setText(split[0]);
            }

        } else {
            im_text.setText("" + mContentTime[mSelect_num]);
            String[] split = mTimeStr[mSelect_num].split("-", 2);
            next_time.setText(split[0]);
        }

        // Reached only when the current slot is not yet done. The same count as above is shown,
        // with the current slot still pending.
        int pets_pro = SPStaticUtils.getInt("ProNum_1");

        if (pets_pro == -1) {
            if (xm0.a("isNewUser")) {
                xl0.c().a("g_user_first_clock");
            }
            pets_pro = 0;
        }

        if (pets_pro == 20) {
            need_task.setText(0 + "\u6b21");
        } else {
            need_task.setText(mSelect_num + 1 - pets_pro + "\u6b21");
        }

        if (currentTimes >= 2400 || currentTimes < 600) {
            SPStaticUtils.put("ProNum_1", 0);
            need_task.setText(0 + "\u6b21");
        }
    }

    /**
     * Shows the reply's c.a in a text and c.b in the progress bar and pet_pro, and picks the image
     * by c.c. A null reply or an error leaves the views unchanged.
     */
    private void selectPetTime() {
        wk0.c().a(getActivity(), new wk0.i0() {
            @Override
            public void a(il0 petInfoResponse) {
                if (petInfoResponse != null) {
                    if (petInfoResponse.c.c) {
                        im_pet.setImageResource(R.drawable.pet_success);
                        home_page_top_tv.setText("\u5f53\u524d\u4e3a" + petInfoResponse.c.a + "\u7ea7\u5ba0\u7269");
                        home_page_top_rb.setProgress(petInfoResponse.c.b);
                        pet_pro.setText(petInfoResponse.c.b + "");

                    } else {
                        im_pet.setImageResource(R.drawable.pets_pig);
                        home_page_top_tv.setText("\u5f53\u524d\u4e3a" + petInfoResponse.c.a + "\u7ea7\u5ba0\u7269");
                        home_page_top_rb.setProgress(petInfoResponse.c.b);
                        pet_pro.setText(petInfoResponse.c.b + "");

                    }
                }
            }

            @Override
            public void a(int errCode, String msg) {
                super.a(errCode, msg);

            }
        });
    }

    /**
     * Shows the same values as selectPetTime, but when c.c is true it also opens a
     * RedPacketDialog. Both the dialog's reward handler and its close handler call
     * exchangePetUpdateCoin, with bounds from cx0.k() and cx0.j().
     */
    final void getPetTime() {
        wk0.c().a(getActivity(), new wk0.i0() {
            @Override
            public void a(il0 petInfoResponse) {

                if (petInfoResponse != null) {
                    if (petInfoResponse.c.c) {
                        im_pet.setImageResource(R.drawable.pet_success);
                        home_page_top_tv.setText("\u5f53\u524d\u4e3a" + petInfoResponse.c.a + "\u7ea7\u5ba0\u7269");
                        home_page_top_rb.setProgress(petInfoResponse.c.b);
                        pet_pro.setText(petInfoResponse.c.b + "");

                        RedPacketDialog redPacketDialog = new RedPacketDialog(getActivity());
                        redPacketDialog.setVideoUnit("PET_REWARDED_VIDEO_UNIT_ID", "");
                        redPacketDialog.setVideoPlayListener(new RedPacketDialog.VideoPlayListener() {
                            @Override
                            public void onVideoRewarded(RedPacketDialog dialog) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    int coin_min = cx0.k();
                                    int coin_max = cx0.j();
                                    exchangePetUpdateCoin(getActivity(), pi0.a(coin_min, coin_max), dx0.f());
                                }
                            }
                        });

                        redPacketDialog.setOnCloseListener(new RedPacketDialog.CloseListener() {
                            @Override
                            public void onClose() {
                                super.onClose();
                                int coin_min = cx0.k();
                                int coin_max = cx0.j();
                                exchangePetUpdateCoin(getActivity(), pi0.a(coin_min, coin_max), dx0.f());
                            }
                        });
                        redPacketDialog.displaySafely(getActivity());


                    } else {
                        im_pet.setImageResource(R.drawable.pets_pig);
                        home_page_top_tv.setText("\u5f53\u524d\u4e3a" + petInfoResponse.c.a + "\u7ea7\u5ba0\u7269");
                        home_page_top_rb.setProgress(petInfoResponse.c.b);
                        pet_pro.setText(petInfoResponse.c.b + "");
                    }
                }
            }


            @Override
            public void a(int errCode, String msg) {
                super.a(errCode, msg);

            }

        });
    }

    /**
     * The request itself uses getActivity(). The context parameter is used only for the dialog and
     * is cast to Activity. This dialog gets no video unit or video listener, so no doubling step
     * follows from it.
     */
    private void exchangePetUpdateCoin(Context context, int coinNum, String taskId) {
        wk0.c().a(getActivity(), taskId, coinNum, 0, new wk0.q0() {
            @Override
            public void a(ll0 awardResult) {
                cg0.b().J(coinNum);
                ll0.a_2 data = awardResult.c;

                vl0.a(data.c, data.d);

                if (context != null) {
                    new GetGoldCoinsGuaranteedDialog(context)
                            .setBottomFLAdUnit(vw0.h())
                            .setTitleText("\u606d\u559c\u83b7\u5f97", coinNum)
                            .setCloseFullFLUnit(vw0.v(), true)
                            .displaySafely((Activity) context);
                }

            }

            @Override
            public void a(int errCode, String msg) {
                if (errCode == -7 || errCode == -8) {
                    bn0.a("\u4eca\u65e5\u91d1\u5e01\u5df2\u9886\u5b8c");
                } else {
                    bn0.a("\u91d1\u5e01\u5151\u6362\u5931\u8d25 " + msg);
                }
            }
        });

    }


    /**
     * Draws four amounts from the bounds cx0.s() and cx0.q() and shows them. replseCoin repeats
     * this when its refresh is due.
     */
    private void initGloadView() {

        int coin_min = cx0.s();
        int coin_max = cx0.q();

        one_coin_num = pi0.a(coin_min, coin_max);
        one_coin_tv.setText(one_coin_num + "");

        second_coin_num = pi0.a(coin_min, coin_max);
        second_coin_tv.setText(second_coin_num + "");

        four_coin_num = pi0.a(coin_min, coin_max);
        four_coin_tv.setText(four_coin_num + "");

        third_coin_num = pi0.a(coin_min, coin_max);
        third_coin_tv.setText(third_coin_num + "");

    }


    private void exchangeFloatCoins(Context context, int coinNum, String taskId) {
        wk0.c().a(context, taskId, coinNum, 0, new FloatCoinsExchangeCallback(this, coinNum, context, taskId));
    }

    /**
     * Reads back the id that the first claim's callback saved under key, with an empty default,
     * and sends it with taskId and mode 2. The amount shown and passed on comes from the reply's
     * c.b, not from any local coin number.
     */
    final void exchangeFloatCoinExt(String taskId, String key) {
        String id = xm0.a(key, "");
        wk0.c().a(getActivity(), taskId, id, 2, new wk0.f0() {
            @Override
            public void a(fl0 awardResult) {
                xl0.c().a("idiom_answer_double");
                int coinAmountShow = awardResult.c.b;

                // The dialog is skipped when the fragment is detached or its activity is
                // finishing. The two calls after it still run.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    new GetGoldCoinsGuaranteedDialog(getActivity())
                            .setTitleText("\u606d\u559c\u83b7\u53d6", coinAmountShow)
                            .setBottomFLAdUnit(vw0.h())
                            .setCloseFullFLUnit(vw0.v(), true)
                            .displaySafely(getActivity());
                }
                cg0.b().p(awardResult.c.b);

                fl0.a_2 data = awardResult.c;
                vl0.a(data.c, data.d);
            }

            @Override
            public void a(int errCode, String msg) {
                if (errCode == -7 || errCode == -8) {
                    bn0.a("\u4eca\u65e5\u91d1\u5e01\u5df2\u9886\u5b8c");
                } else {
                    bn0.a("\u91d1\u5e01\u5151\u6362\u5931\u8d25 " + msg);
                }
            }
        });
    }



    private void replseCoin() {

        // Uses the same daily limit check as floatCoin. At the limit the groups are hidden and
        // re-enabled, and no new amounts are drawn.
        if (xm0.a("sp_float_coin_suspension_times_1", 0) >= uw0.m().k()) {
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

        Long currentTime = System.currentTimeMillis();
        Long sp_first_coin_time_control_1 = xm0.a("sp_first_coin_time_control_1", 0L);

        // Refresh the floating coins at most every 5 minutes
        if (currentTime >= (sp_first_coin_time_control_1 + 5 * 60 * 1000) || sp_first_coin_time_control_1 == 0) {

            xm0.b("sp_first_coin_time_control_1", System.currentTimeMillis());

            int coin_min = cx0.s();
            int coin_max = cx0.q();

            one_coin_num = pi0.a(coin_min, coin_max);
            one_coin_tv.setText(one_coin_num + "");

            second_coin_num = pi0.a(coin_min, coin_max);
            second_coin_tv.setText(second_coin_num + "");

            four_coin_num = pi0.a(coin_min, coin_max);
            four_coin_tv.setText(four_coin_num + "");

            third_coin_num = pi0.a(coin_min, coin_max);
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

    private void showVideo() {
        // Nothing happens unless xm0.a("sp_show_ad_open_id", false) is true.
        if (xm0.a("sp_show_ad_open_id", false)) {
            // Show a reward video in roughly 30% of the cases
            int rewardVideoRandom = new Random().nextInt(100);
            // nextInt(100) yields 0 to 99, and only 0 through 29 go on, which is 30 of the 100
            // values.
            if (rewardVideoRandom > 29) {
                return;
            }
            RewardVideoManager.getInstance(vw0.s()).load(getContext(), rewardVideoScene, new RewardVideoManager.LoadListener() {
                @Override
                public void onLoaded() {
                    // The video is shown only after a successful load. A failed load is ignored,
                    // and the coin claim started by the caller goes on regardless.
                    RewardVideoManager.getInstance(vw0.s()).show(getActivity());

                }

                @Override
                public void onFailed() {

                }
            });
        }

    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


}
