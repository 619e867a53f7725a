/*
 * Hosts the main screen, a ViewPager of tab fragments kept in step with a bottom navigation bar,
 * with five or four tabs depending on what xm0.a returns for "sp_show_ad_open_id". onCreate builds
 * the views and tabs, then either sends the one-time novice gift request or runs the daily
 * summer-dialog check, and then routes any "intent_goto" extra; onNewIntent routes later extras
 * the same way. Network callbacks from wk0 and nx0 open the follow-up dialogs, and results
 * returned to this stack target start the account-record reward request. After state is saved, a
 * reflective call reaches into the fragment manager, and the back key needs a second press within
 * two seconds before the process exits.
 */
package com.raldeto.playearn.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bytedance.bdtracker.ax0;
import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.bx0;
import com.bytedance.bdtracker.cg0;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.bdtracker.dy;
import com.bytedance.bdtracker.fm0;
import com.bytedance.bdtracker.gm0;
import com.bytedance.bdtracker.hf0;
import me.drakeet.floo.Floo;
import com.bytedance.bdtracker.lh0;
import me.drakeet.floo.Navigation;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.nx0;
import me.drakeet.floo.StackCallback;
import com.bytedance.bdtracker.pz;
import com.bytedance.bdtracker.rh1;
import com.bytedance.bdtracker.rj0;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.bytedance.bdtracker.sz;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.bytedance.bdtracker.ul0;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.wx;
import com.bytedance.bdtracker.xl0;
import com.bytedance.bdtracker.xm0;
import com.bytedance.bdtracker.xx;
import com.bytedance.bdtracker.yw0;
import com.raldeto.playearn.R;
import com.raldeto.playearn.about.MineFragment;
import com.raldeto.playearn.ui.account.AccountTaskDialog;
import com.raldeto.playearn.ui.base.BaseActivity;
import com.raldeto.playearn.ui.home.HomeFragment;
import com.raldeto.playearn.ui.home.HomePageFragment;
import com.raldeto.playearn.ui.view.dialog.GetNoviceGiftPackSuccessDiaFragment;
import com.talrarel.earnmoney.activities.GameActivity;
import com.talrarel.earnmoney.activities.LuckyTurntableActivity;
import com.talrarel.earnmoney.activities.MainProfitActivity;
import com.talrarel.earnmoney.fragments.MainDaCareFragment;
import com.talrarel.earnmoney.huodong.summerDialog.SummerEnterTipsDialog;
import com.talrarel.earnmoney.view.FeatureGuideDialog;
import com.talrarel.earnmoney.view.LoginFailedDialogFragment;
import com.talrarel.earnmoney.view.alert.ProgressDialog;
import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.tencent.bugly.beta.Beta;
import com.talrarel.earnmoney.fragments.EarnTaskListFragment;
import com.lorveno.work.app.pets.PetsFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Random;

import me.bakumon.moneykeeper.ui.add.AddRecordActivity;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: a ViewPager of tab fragments kept in step with a bottom navigation bar.
 * EventBus.getDefault().register(this) in onCreate is paired with EventBus.getDefault().unregister(this) in onDestroy.
 */
public class MainActivity extends BaseActivity implements StackCallback {
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Equals the number of TabIndex constants, five, and the four-tab layout uses TAB_COUNT - 1,
     * so adding a constant changes the page count of both adapters.
     */
    public static final int TAB_COUNT = TabIndex.values().length;
    @BindView(R.id.navi_bar)
    public BottomNavigationBar naviBar;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.ic_main_fab_rl)
    public RelativeLayout mIc_main_fab_rl;
    @BindView(R.id.image_view)
    public ImageView mImageView;
    @BindView(R.id.fab)
    public ImageView fab;
    public LoginFailedDialogFragment loginFailedDialogFragment;
    public int currentType = 0;
    public int currentDay = 0;
    /**
     * Filled by the first successful lookup in invokeFragmentManagerNoteStateNotSaved, so that
     * later saves invoke the cached method directly with no further reflection.
     */
    public Object fragmentMgr;
    public Method noteStateNotSavedMethod;
    /**
     * Simple class names at which the superclass walk stops: the first superclass of this activity
     * with either name is the class searched for the mFragments field.
     */
    public String[] activityClassName = {"Activity", "FragmentActivity"};

    @Override
    public AssetManager getAssets() {
        // Asset access goes through getResources(), so assets come from whatever Resources object
        // this activity returns.
        return getResources().getAssets();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before initView, so a dy event posted during setup already reaches
        // onUpdateNoviceGiftEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
        rh1.a(this, true);
        // The upgrade check runs only for a logged-in user, and only when the first ten characters
        // of the user's h string differ from the first ten characters of gm0.c().
        if (checkLogin()) {
            ul0 userInfo = vl0.b();
            String loginDate = userInfo.h.substring(0, 10);
            String todayString = gm0.c().substring(0, 10);
            if (userInfo != null && !loginDate.equals(todayString)) {
                Beta.checkUpgrade(false, false);
            }
        }
        initPreloadRewardedVideo();

        // With the flag on, the floating button and the tip image get their alternate drawables,
        // the tip image starts its animation and a tap on the container opens a web page; with it
        // off, the whole container is hidden.
        if (xm0.a("sp_show_ad_open_id", false)) {
            fab.setImageResource(R.drawable.ad_open_id_lqhb3x);
            mImageView.setImageResource(R.drawable.iv_tips_2);
            mIc_main_fab_rl.setOnClickListener(v -> {
                WebActivity.Companion.start(MainActivity.this, "https://engine.lvehaisen.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID");
            });
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.open_id_jz_yj);
            mImageView.startAnimation(animation);
        } else {
            mIc_main_fab_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Invokes noteStateNotSaved on the activity's fragment manager, which clears the manager's
     * saved-state mark right after onSaveInstanceState has set it. The first call walks up to the
     * superclass named Activity or FragmentActivity, reads its mFragments field and caches that
     * object together with the method; later calls reuse the cache. Any reflection failure is
     * printed and swallowed, so saving still completes.
     */
    private void invokeFragmentManagerNoteStateNotSaved() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        try {
            if (noteStateNotSavedMethod != null && fragmentMgr != null) {
                noteStateNotSavedMethod.invoke(fragmentMgr);
                return;
            }
            // The walk starts at the direct superclass. If no superclass has either name, it
            // climbs past Object to null, and the resulting exception ends up in the catch below.
            Class cls = getClass();
            do {
                cls = cls.getSuperclass();
            } while (!(activityClassName[0].equals(cls.getSimpleName()) || activityClassName[1].equals(cls.getSimpleName())));

            // prepareField looks only in the class that matched, not in its superclasses.
            Field fragmentMgrField = prepareField(cls, "mFragments");
            if (fragmentMgrField != null) {
                fragmentMgr = fragmentMgrField.get(this);
                // The method is looked up with no parameter types, across the fragment manager's
                // own class hierarchy.
                noteStateNotSavedMethod = getDeclaredMethod(fragmentMgr, "noteStateNotSaved");
                if (noteStateNotSavedMethod != null) {
                    noteStateNotSavedMethod.invoke(fragmentMgr);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns a field declared on clazz itself, made accessible for private access; a null class,
     * or a name that the class does not declare, throws NoSuchFieldException to the caller.
     */
    private Field prepareField(Class<?> clazz, String filedName) throws NoSuchFieldException {
        if (clazz == null) {
            throw new NoSuchFieldException();
        }
        try {
            Field field = clazz.getDeclaredField(filedName);
            field.setAccessible(true);
            return field;
        } finally {
            clazz = clazz.getSuperclass();
        }
    }

    /**
     * Walks from the object's runtime class toward Object and returns the first declared method,
     * private ones included, that matches the name and parameter types. Each lookup failure is
     * ignored and the search moves on, null comes back when no class declares the method, and
     * Object itself is never searched.
     */
    private Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        for (Class<?> clazz = object.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
                return method;
            } catch (Exception e) {
            }
        }
        return null;
    }


    private void initView() {
        // Order matters here: the layout must exist before ButterKnife.bind fills naviBar and
        // viewPager, and those must be bound before setupTabs uses them. checkGoTo runs last, so a
        // tab it requests replaces the default page chosen at the end of setupTabs.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setupTabs();
        setUpStatusBar();
        initNoviceGiftPack();
        checkGoTo(getIntent());
    }

    /**
     * 新人一次性红包，永久仅领取一次
     */
    private void initNoviceGiftPack() {


        ul0 userInfo = vl0.b();
        // A missing user only logs an event; the gift request also needs the value read from pz.a,
        // with default true, to be true.
        if (userInfo == null) {
            sz.a(MainActivity.this, "load_user_info_failed");
        }
        boolean isNoviceGiftPackGetSuccess = pz.a(MainActivity.this, "first_enter_aiheshui", true);
        // Exactly one branch runs here. addCoin calls showSummerActDialog itself only in its
        // failure callback, so after a successful grant the summer dialog does not appear on this
        // launch.
        if (userInfo != null && isNoviceGiftPackGetSuccess) {
            sz.a(MainActivity.this, "novice_gift_pack_show");
            // 领取. The flag is cleared by the reply once the gift counts as claimed, so a failed
            // grant is tried again on a later launch.
            addCoin();


        } else {


            // 可以弹出红包提示
            showSummerActDialog();

        }


    }

    /**
     * 第一次进入
     */
    private void addCoin() {
        // 记录点击事件
        sz.a(MainActivity.this, "novice_gift_pack_click");
        String msg = "正在领取奖励";
        // The loading dialog stays open until one of the two callbacks below hides it.
        ProgressDialog.showLoading(this, msg);
        // The request carries the first entry of yw0.b().c.g and the value yw0.b().c.a, the same
        // value that showGetNoviceGiftPackSuccessDiaFragment puts in place of 5000 in its tip
        // text.
        wk0.c().a(this,
                yw0.b().c.g.get(0),
                yw0.b().c.a,
                0,
                new wk0.q0() {
                    @Override
                    public void a(ll0 result) {
                        super.a(result);
                        ProgressDialog.hideLoading();
                        // The reply's values are stored through cg0 and vl0 before the dialog
                        // opens.
                        cg0.b().y(result.c.b);
                        vl0.a(result.c.c, result.c.d);
                        // 弹出对话框
                        showGetNoviceGiftPackSuccessDiaFragment();
                        // Setting "get_new_user_win_success" and clearing "first_enter_aiheshui"
                        // sends initNoviceGiftPack into its summer-dialog branch on every later
                        // launch.
                        pz.b(MainActivity.this, "get_new_user_win_success", true);
                        pz.b(MainActivity.this, "first_enter_aiheshui", false);
                        // Posted as a plain String, so only EventBus subscribers that take a
                        // String receive it.
                        EventBus.getDefault().post("myPetCoin");
                    }

                    @Override
                    public void a(int errorCode, String errorMsg) {
                        super.a(errorCode, errorMsg);
                        ProgressDialog.hideLoading();
                        // -7 sets the same flags as a success, so "already claimed" also counts as
                        // claimed.
                        if (errorCode == -7) {
                            bn0.a("您已经领取过新人红包~")  ;
                            pz.b(MainActivity.this, "get_new_user_win_success", true);
                            pz.b(MainActivity.this, "first_enter_aiheshui", false);

                        } else {
                            // toast 奖励领取失败
                            bn0.a("奖励领取失败~");
                        }
                        // Runs on every failure, -7 included, so a failed or repeated claim still
                        // gives the summer dialog its chance on this launch.
                        showSummerActDialog();
                    }
                });
    }

    private void showGetNoviceGiftPackSuccessDiaFragment() {
        // Nothing is shown while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // 弹出对话框
        boolean isScratchCardGetSuccess = pz.b(MainActivity.this, "get_scratch_win_success");
        boolean isWheelCardGetSuccess = pz.b(MainActivity.this, "get_wheel_win_success");
        // When both the scratch and the wheel flags read true, only a message goes to bn0.a, with
        // every "5000" in the string resource replaced; for example, a value of 3000 in
        // yw0.b().c.a turns "5000" into "3000". In every other case the gift dialog fragment is
        // shown instead.
        if ((isScratchCardGetSuccess) && (isWheelCardGetSuccess)) {
            String text = getResources().getString(R.string.current_package_new_user_tip);
            text = text.replace("5000", "" + yw0.b().c.a);
            bn0.a(text);
        } else {
            GetNoviceGiftPackSuccessDiaFragment getNoviceGiftPackSuccessDiaFragment = new GetNoviceGiftPackSuccessDiaFragment();
            getNoviceGiftPackSuccessDiaFragment.show(getSupportFragmentManager(), "getNoviceGiftPackSuccessDiaFragment", "current_package_new_user");
        }
    }

    private void initPreloadRewardedVideo() {
        TaurusXAdLoader.loadRewardedVideo(this, wx.a);
    }

    /**
     * Routes the "intent_goto" extra of the launching intent or of a new intent, and a missing or
     * empty value does nothing. Game, Card and Table open other activities, idiom, account and
     * earn_money switch tabs, event runs the red-packet routing, and any other value is ignored.
     * The Card case returns where the others break, with the same effect.
     */
    private void checkGoTo(Intent intent) {
        String goTo = null;
        if (intent.hasExtra("intent_goto")) {
            goTo = intent.getStringExtra("intent_goto");
        }
        if (TextUtils.isEmpty(goTo)) {
            return;
        }
        switch (goTo) {
            case "Game": {
                Intent intentTo = new Intent(this, GameActivity.class);
                startActivity(intentTo);
                sz.a(this, "notification_game_click");
            }
            break;
            case "Card": {
                sz.a(this, "notification_card_click");
                Intent intentTo = new Intent(this, MainProfitActivity.class);
                startActivity(intentTo);
                return;
            }
            case "Table": {
                sz.a(this, "notification_table_click");
                Intent intentTo = new Intent(this, LuckyTurntableActivity.class);
                intentTo.putExtra("from", "NOTIFICATION_SETTINGS");
                startActivity(intentTo);
            }
            break;
            case "idiom": {
                // Index 1, the page that setupTabs fills with PetsFragment in both layouts.
                switchTab(TabIndex.INDEX_IDIOM.ordinal());
                break;
            }
            case "event":
                handleRedPacketClick();
                break;
            case "account": {
                switchTab(TabIndex.INDEX_ACCOUNT.ordinal());
                break;
            }
            case "earn_money": {
                // Index 2, inside the 0 to 3 range that switchTab accepts.
                switchTab(TabIndex.INDEX_EARN.ordinal());
                break;
            }
            default:
                break;
        }
    }

    /**
     * 点击底部的红包按钮时，返回的界面。
     */
    private void handleRedPacketClick() {
        // 不在赚现金界面时，有一半几率切到赚现金界面；否则按入口类型进入对应界面
        int defaultIndex = 2;
        // defaultIndex 2 equals INDEX_EARN.ordinal(). A null viewPager, or one already on that
        // page, skips the coin flip and goes straight to the hf0.a() switch.
        if (viewPager != null && viewPager.getCurrentItem() != defaultIndex && new Random().nextBoolean()) {
            switchTab(TabIndex.INDEX_EARN.ordinal());
        } else {
            // Only the codes 800, 300, 900 and 901 lead anywhere; any other code does nothing.
            switch (hf0.a()) {
                case 800:
                    Navigation intent = Floo.navigation(this, "main");
                    // The value "activity" matches none of the cases in checkGoTo.
                    intent.putExtra("intent_goto", "activity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.start();
                    break;
                case 300:
                    xl0.c().a("Turntable_Enter");
                    LuckyTurntableActivity.gotoLuckyTurntable(MainActivity.this, "main_activity");
                    break;
                case 900:
                    xl0.c().a("Luckycard_Enter");
                    Intent intentTo = new Intent(this, MainProfitActivity.class);
                    startActivity(intentTo);
                    break;
                case 901:
                    xl0.c().a("Game_Enter");
                    Intent gameIntent = new Intent(this, GameActivity.class);
                    startActivity(gameIntent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only indexes 0 to 3 reach the ViewPager; any other value, including 4, is ignored.
     */
    @Override
    public void switchTab(final int index) {
        if (index >= 0 && index <= 3) {
            viewPager.setCurrentItem(index);
        }
    }

    private void setUpStatusBar() {
        // From API 21 on, content is laid out behind transparent status and navigation bars; on
        // older versions the window is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private boolean checkLogin() {
        // The user counts as logged in whenever vl0.b() returns a non-null object.
        return vl0.b() != null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public String indexKeyForStackTarget() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A running instance can receive a new intent, and its extra is routed the same way as at
        // creation.
        checkGoTo(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onReceivedResult(@Nullable Object result) {
        // Only an Integer equal to AddRecordActivity.ADD_RECORD_SUCCESS starts the reward request;
        // null and every other result are ignored.
        if (result != null && result instanceof Integer && ((Integer) result == AddRecordActivity.ADD_RECORD_SUCCESS)) {
            onAddAccountRecordSuccess();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Must come after super.onSaveInstanceState, since the state is saved there and the mark
        // it sets is what gets cleared.
        invokeFragmentManagerNoteStateNotSaved();
    }


    /**
     * Time in ms of the last back press that showed the exit toast; the initial 0 makes the first
     * press always count as the first.
     */
    public long firstBackKeyDownTime = 0;

    /**
     * Every back press shows the feature guide dialog, whose a callback finishes the activity. A
     * press more than 2000 ms after the stored time shows the toast, stores the new time and
     * consumes the key, while a later one within 2000 ms calls System.exit(0). For example,
     * presses at t=10000 and t=11500: the first stores 10000, and the second sees 1500 ≤ 2000 and
     * exits. Keys other than back go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FeatureGuideDialog dialog = new FeatureGuideDialog(this);
            dialog.displaySafely(this);
            dialog.setOnDialogListener(new rj0() {
                @Override
                public void a(Dialog dialog) {
                    finish();
                }

                @Override
                public void b(Dialog dialog) {
                }
            });

            if (System.currentTimeMillis() - firstBackKeyDownTime > 2000) {
                Toast.makeText(this, getText(R.string.press_twice_exit), Toast.LENGTH_SHORT).show();
                firstBackKeyDownTime = System.currentTimeMillis();
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread for each dy event posted while this activity is registered, and
     * each delivery repeats the once-per-day check in showSummerActDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateNoviceGiftEvent(dy event) {
        showSummerActDialog();
    }

    /**
     * The dialog shows only when lh0.a(true) is true and fm0.a reports the current date and the
     * stored time under "summer_is_show_tips" as not matching; the stored time is 0 when nothing
     * has been written yet. After showing, it stores gm0.a(fm0.b()), so a later call that fm0.a
     * judges to be the same date is skipped.
     */
    private void showSummerActDialog() {
        long curDate = gm0.a(fm0.b());
        Long logoutDate = pz.a(this, "summer_is_show_tips", 0L);
        Date mDate = new Date(logoutDate);
        boolean isSameDate = fm0.a(new Date(), mDate);
        if (lh0.a(true) && !isSameDate) {
            SummerEnterTipsDialog summerDialog = new SummerEnterTipsDialog(this);
            summerDialog.show();
            sz.a(this, "main_actpopup_show");
            pz.b(this, "summer_is_show_tips", curDate);
        }
    }

    /**
     * The ordinals serve both as ViewPager positions and as bottom-bar positions. In the four-tab
     * layout, position 3 (INDEX_EVENT) holds MineFragment and INDEX_MY is never requested.
     */
    public enum TabIndex {
        INDEX_ACCOUNT,
        INDEX_IDIOM,
        INDEX_EARN,
        INDEX_EVENT,
        INDEX_MY;

        /**
         * A linear search by ordinal; any position without a match, such as -1 or 7, falls back to
         * INDEX_ACCOUNT, the first tab.
         */
        public static TabIndex getIndex(int index) {
            for (TabIndex v : values()) {
                if (v.ordinal() == index) {
                    return v;
                }
            }
            return INDEX_ACCOUNT;
        }
    }

    /**
     * Builds one of two matching adapter-and-bar pairs: with the flag on, five pages and five bar
     * items, and with it off four of each, with the event page left out. The order of bar items
     * must match the adapter positions, because the two listeners at the end pass positions across
     * one to one.
     */
    private void setupTabs() {
        naviBar.setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setBarBackgroundColor("#ffffff")
                .setInActiveColor("#282828")
                .setFirstSelectedPosition(0)
                .setActiveColor("#FF8B61");

        TextBadgeItem newBadge = new TextBadgeItem();
        newBadge.setText("NEW");
        newBadge.setBackgroundColor("#F13871");
        newBadge.setTextColor("#FFFFFF");

        sz.a(this, "money_actpopup_show");
        if (xm0.a("sp_show_ad_open_id", false)) {
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public int getCount() {
                    return TAB_COUNT;
                }

                @NonNull
                @Override
                public Fragment getItem(int position) {
                    switch (TabIndex.getIndex(position)) {
                        case INDEX_ACCOUNT:
                            return new HomePageFragment();
                        case INDEX_IDIOM:
                            return PetsFragment.newInstance(false);
                        case INDEX_EARN:
                            return EarnTaskListFragment.newInstance();
                        case INDEX_EVENT:
                            return MainDaCareFragment.newInstance();
                        case INDEX_MY:
                            return new MineFragment();
                        default:
                            return HomeFragment.Companion.newInstance(false);
                    }
                }
            });
            // The offscreen limit equals the page count, so every page's fragment stays attached,
            // while BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible one.
            viewPager.setOffscreenPageLimit(TAB_COUNT);

            BottomNavigationItem homeItem = new BottomNavigationItem(R.drawable.selector_tab_home, "打卡");
            homeItem.setInactiveIconResource(R.drawable.ic_tab_home_selected);
            BottomNavigationItem gameItem = new BottomNavigationItem(R.drawable.selector_tab_idiom, getString(R.string.main_tab_game));
            gameItem.setInactiveIconResource(R.drawable.ic_tab_idiom_selected);
            BottomNavigationItem earnItem = new BottomNavigationItem(R.drawable.icon_tab_task_big, getString(R.string.main_tab_earn));
            earnItem.setInactiveIconResource(R.drawable.icon_tab_task_big);
            BottomNavigationItem eventItem = new BottomNavigationItem(R.drawable.selector_tab_event, "刮刮乐");
            eventItem.setInactiveIconResource(R.drawable.ic_tab_event_selected);
            BottomNavigationItem myItem = new BottomNavigationItem(R.drawable.selector_tab_my, getString(R.string.main_tab_me));
            myItem.setInactiveIconResource(R.drawable.ic_tab_my_selected);
            naviBar.addItem(homeItem)
                    .addItem(gameItem)
                    .addItem(earnItem)
                    .addItem(eventItem)
                    .addItem(myItem)
                    .setFirstSelectedPosition(TabIndex.INDEX_ACCOUNT.ordinal())
                    .initialise();
        } else {
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public int getCount() {
                    // Four pages, positions 0 to 3, so getItem is never asked for INDEX_MY.
                    return TAB_COUNT - 1;
                }

                @NonNull
                @Override
                public Fragment getItem(int position) {
                    switch (TabIndex.getIndex(position)) {
                        case INDEX_ACCOUNT:
                            return new HomePageFragment();
                        case INDEX_IDIOM:
                            return PetsFragment.newInstance(false);
                        case INDEX_EARN:
                            return EarnTaskListFragment.newInstance();
                        case INDEX_EVENT:
                            // The INDEX_EVENT position holds the "me" page in this layout,
                            // matching myItem as the fourth bar item.
                            return new MineFragment();
                        default:
                            return HomeFragment.Companion.newInstance(false);
                    }
                }
            });
            viewPager.setOffscreenPageLimit(TAB_COUNT - 1);

            BottomNavigationItem homeItem = new BottomNavigationItem(R.drawable.selector_tab_home, "打卡");
            homeItem.setInactiveIconResource(R.drawable.ic_tab_home_selected);
            BottomNavigationItem gameItem = new BottomNavigationItem(R.drawable.selector_tab_idiom, getString(R.string.main_tab_game));
            gameItem.setInactiveIconResource(R.drawable.ic_tab_idiom_selected);
            BottomNavigationItem earnItem = new BottomNavigationItem(R.drawable.icon_tab_task_big, getString(R.string.main_tab_earn));
            earnItem.setInactiveIconResource(R.drawable.icon_tab_task_big);
            BottomNavigationItem myItem = new BottomNavigationItem(R.drawable.selector_tab_my, getString(R.string.main_tab_me));
            myItem.setInactiveIconResource(R.drawable.ic_tab_my_selected);
            naviBar.addItem(homeItem)
                    .addItem(gameItem)
                    .addItem(earnItem)
                    .addItem(myItem)
                    .setFirstSelectedPosition(TabIndex.INDEX_ACCOUNT.ordinal())
                    .initialise();

        }

        // A bar tap moves the pager, and a pager page change selects the bar tab at the same
        // position.
        naviBar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                super.onTabSelected(position);
                viewPager.setCurrentItem(position);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                naviBar.selectTab(position);
            }
        });

        // Opens on page 1 rather than on the bar's first selected position 0; the page listener
        // added above then selects bar tab 1 to match.
        viewPager.setCurrentItem(TabIndex.INDEX_IDIOM.ordinal());
    }

    /**
     * 记录账单成功后
     */
    private void onAddAccountRecordSuccess() {
        // The coin, cash and task id come from ax0 and bx0 and go into an nx0.a_2 request with 1
        // as its last argument, while onRewardAdClose later sends 3 with zero amounts and the
        // record id. On success an event is logged and AccountTaskDialog opens with opType 0;
        // errors are ignored.
        hf0.e(yw0.b().i.e.c);
        int coin = ax0.b();
        int cash = ax0.a();
        String taskId = bx0.b();
        /**请求记录账单一次*/
        nx0.a_2 request = new nx0.a_2(taskId, "", 0, coin, cash, 1);
        nx0.b.a(MainActivity.this, request, new nx0.b() {
            @Override
            public void a(int coin, String taskId, String taskRecordId) {
                sz.a(MainActivity.this, "Account_Reward_Show");
                showAccountTaskDlg(coin, taskRecordId, taskId, 0);
            }

            @Override
            public void a(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * commitAllowingStateLoss lets a reply that arrives after state has been saved still add the
     * dialog, where commit would throw.
     */
    public void showAccountTaskDlg(int coin, String taskRecordId, String taskId, int opType) {
        AccountTaskDialog dialog = AccountTaskDialog.Companion.newInstance(coin, taskRecordId, taskId, opType);
        getSupportFragmentManager().beginTransaction()
                .add(dialog, "AccountTaskDialog")
                .commitAllowingStateLoss();
    }

    /**
     * Logs the click and hands the ad slot to xx.c.a; the lambda passed along calls
     * onRewardAdClose with the same coin, task id and record id and returns null.
     */
    public void onTaskDlgRewardClick(final int coin, final String taskId, final String taskRecordId, final String adSlot) {
        sz.a(MainActivity.this, "Account_Reward_Double_Click");
        xx.c.a(this, adSlot, () -> {
            onRewardAdClose(coin, taskId, taskRecordId);
            return null;
        });
    }

    /**
     * Sends a second request for the same task and record, with zero amounts and 3 as the last
     * argument; on success it reopens the dialog with the reply's coin and opType 1, and errors
     * are ignored.
     */
    private void onRewardAdClose(final int coin, final String taskId, String taskRecordId) {
        nx0.a_2 request = new nx0.a_2(taskId, taskRecordId, 0, 0, 0, 3);
        nx0.b.a(MainActivity.this, request, new nx0.b() {
            @Override
            public void a(int coin, String taskId, String taskRecordId) {
                showAccountTaskDlg(coin, taskRecordId, taskId, 1);
            }

            @Override
            public void a(int errorCode, String errorMsg) {
            }
        });
    }

    private Dialog getGameRewardDialog(Activity context, int typeRes, String msg) {
        return getGameRewardDialog(context, typeRes, msg, false);
    }

    private Dialog getGameRewardDialog(Activity context, int typeRes, String msg, boolean isDailyBonus) {
        return null;
    }
}
