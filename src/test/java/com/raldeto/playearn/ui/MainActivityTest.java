/*
 * Tests MainActivity as it is reached from the splash. main() repeats the splash's first steps
 * (the consent key, the config request through wk0 with its callback) and then builds the activity
 * with an intent_goto extra. The tests cover the tab layout for each money mode, intent_goto
 * routing at start and through onNewIntent, the back-key exit, the floating web entry, the daily
 * upgrade check, the novice gift, the summer popup, and the bookkeeping reward with its video
 * doubling. Server-side balances are read back through EarnFlow.post, and each wait uses
 * TestEnv.idleUntil because the replies arrive from another thread.
 */
package com.raldeto.playearn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.dy;
import com.bytedance.bdtracker.gl0;
import com.bytedance.bdtracker.gm0;
import com.bytedance.bdtracker.hf0;
import com.bytedance.bdtracker.pz;
import com.bytedance.bdtracker.rz;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xm0;
import com.bytedance.bdtracker.yw0;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.R;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.ui.home.HomePageFragment;
import com.raldeto.playearn.ui.view.dialog.GetNoviceGiftPackSuccessDiaFragment;
import com.talrarel.earnmoney.EarnFlow;
import com.talrarel.earnmoney.activities.GameActivity;
import com.talrarel.earnmoney.activities.LuckyTurntableActivity;
import com.talrarel.earnmoney.activities.MainProfitActivity;
import com.talrarel.earnmoney.activities.ScratchCardActivity;
import com.talrarel.earnmoney.huodong.activitySecond.activity.Activity1019_24;
import com.talrarel.earnmoney.huodong.summerDialog.SummerEnterTipsDialog;
import com.talrarel.earnmoney.view.FeatureGuideDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;

import me.bakumon.moneykeeper.ui.add.AddRecordActivity;
import me.drakeet.floo.Floo;
import playearn.stub.StubServer;

/** MainActivity, started as SplashActivity leaves it (consent given, config and user loaded). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One day in milliseconds, used to move stored times and the last-login value one day back.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Gives each test a fresh set of static caches and sets moneyMode back to "1".
        server = TestEnv.server();
    }

    /** What the splash does first: consent, the config request (user, money-mode switch); then MainActivity. */
    private ActivityController<MainActivity> main(String mode, String goTo) {
        // Set before the config request, because the config reply is what decides between the
        // money and the exchange layout.
        server.moneyMode = mode;
        rz.c.b("is_privacy_agreed", true);
        boolean[] done = {false};
        wk0.c().a(app, new wk0.h0() {
            @Override
            public void a(gl0 config) {
                xm0.b("sp_show_ad_open_id", "1".equals(config.c.a));
                done[0] = true;
            }
        });
        // The config callback sets done[0]; the reply comes from another thread, so the test polls
        // until then.
        TestEnv.idleUntil(() -> done[0]);
        Intent intent = new Intent(app, MainActivity.class).putExtra("intent_goto", goTo);
        // setup() runs the activity through create, start and resume, with goTo as its
        // intent_goto.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static String next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started, so the routes that only switch tabs can assert
        // that no activity was opened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static GetNoviceGiftPackSuccessDiaFragment gift(MainActivity a) {
        return (GetNoviceGiftPackSuccessDiaFragment) a.getSupportFragmentManager()
                .findFragmentByTag("getNoviceGiftPackSuccessDiaFragment");
    }

    /** The config's two branches: five tabs with the floating entry for "1", four without; bar and pager in step. */
    @Test
    public void tabsFollowTheConfigAndTheBarFollowsThePager() {
        for (String mode : new String[]{"1", "0"}) {
            // The loop builds one activity per mode in the same test, and each one is destroyed at
            // the end of its round.
            ActivityController<MainActivity> c = main(mode, "Splash");
            MainActivity a = c.get();
            boolean money = "1".equals(mode);
            assertEquals(money ? "打卡\n萌宠\n赚钱\n刮刮乐\n我的" : "打卡\n萌宠\n赚钱\n我的", TestEnv.texts(a.naviBar));
            StringBuilder pages = new StringBuilder();
            for (int i = 0; i < a.viewPager.getAdapter().getCount(); i++) {
                // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
                // this lists the page classes in pager order.
                pages.append(a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager
                        + ":" + i).getClass().getSimpleName()).append(' ');
            }
            assertEquals(money ? "HomePageFragment PetsFragment EarnTaskListFragment MainDaCareFragment MineFragment "
                    : "HomePageFragment PetsFragment EarnTaskListFragment MineFragment ", pages.toString());
            assertEquals(money ? View.VISIBLE : View.GONE, a.mIc_main_fab_rl.getVisibility());
            // The "Splash" goto opens on index 1 in both modes.
            assertEquals(1, a.viewPager.getCurrentItem());
            assertEquals(1, a.naviBar.getCurrentSelectedPosition());
            // Selecting a tab must move the pager, and moving the pager must move the bar, so both
            // directions are checked.
            a.naviBar.selectTab(3);
            assertEquals(3, a.viewPager.getCurrentItem());
            a.viewPager.setCurrentItem(0);
            assertEquals(0, a.naviBar.getCurrentSelectedPosition());
            c.pause().stop().destroy();
        }
    }

    /** Each intent_goto lands where the switch says, at start and through onNewIntent. */
    @Test
    public void intentGotoRoutes() {
        ActivityController<MainActivity> c = main("1", "Game");
        MainActivity a = c.get();
        assertEquals(GameActivity.class.getName(), next(a));
        // A one-character second value is the expected tab index, with nothing started; any other
        // value is the class that must be started. For example, "earn_money" must land on index 2
        // and the unknown "nothing" on index 1.
        String[][] routes = {{"Card", MainProfitActivity.class.getName()}, {"Table", LuckyTurntableActivity.class.getName()},
                {"earn_money", "2"}, {"event", MainProfitActivity.class.getName()}, {"account", "0"}, {"idiom", "1"},
                {"nothing", "1"}};
        for (String[] route : routes) {
            c.newIntent(new Intent().putExtra("intent_goto", route[0]));
            if (route[1].length() == 1) {
                assertEquals(route[0], Integer.parseInt(route[1]), a.viewPager.getCurrentItem());
                assertNull(route[0], next(a));
            } else {
                Intent started = shadowOf(a).getNextStartedActivity();
                assertEquals(route[0], route[1], started.getComponent().getClassName());
                if (route[0].equals("Table")) {
                    assertEquals("NOTIFICATION_SETTINGS", started.getStringExtra("from"));
                }
            }
        }
        // The red-packet entry ("event") moves on as the new-user tasks are done: card, wheel, event, games.
        Robolectric.buildActivity(ScratchCardActivity.class).setup();
        assertEquals(LuckyTurntableActivity.class.getName(), redPacket(c));
        Robolectric.buildActivity(LuckyTurntableActivity.class).setup();
        assertEquals(MainActivity.class.getName(), redPacket(c));
        hf0.e(yw0.b().i.d.c);
        assertEquals(GameActivity.class.getName(), redPacket(c));
        Robolectric.buildActivity(GameActivity.class).setup();
        assertEquals(MainActivity.class.getName(), redPacket(c));
    }

    /** Taps the red-packet entry as the "event" route does, from the earn tab; the screen it opens. */
    private String redPacket(ActivityController<MainActivity> c) {
        // Switching to the earn tab first is what makes the next "event" intent act as a tap on
        // the red-packet entry.
        c.newIntent(new Intent().putExtra("intent_goto", "earn_money"));
        c.newIntent(new Intent().putExtra("intent_goto", "event"));
        Intent started = shadowOf(c.get()).getNextStartedActivity();
        // resolveActivity also resolves intents without an explicit component, so the screen they
        // open can be named.
        return app.getPackageManager().resolveActivity(started, 0).activityInfo.name;
    }

    /** Back shows the guide dialog and the toast; a second back within 2 s ends the process. */
    @Test
    public void backShowsGuideAndToast() {
        MainActivity a = main("0", "Splash").get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof FeatureGuideDialog && guide.isShowing());
        assertEquals(a.getString(R.string.press_twice_exit), ShadowToast.getTextOfLatestToast());
        // Moving the first press 2001 ms into the past puts it outside the 2 s window, so the next
        // press counts as a new first press and shows a second toast.
        a.firstBackKeyDownTime -= 2001;
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(2, ShadowToast.shownToastCount());
        SecurityManager before = System.getSecurityManager();
        // This manager turns System.exit into a SecurityException that the test can catch; the
        // empty checkPermission lets every other check pass, including putting the old manager
        // back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("a second back within 2 s ends the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The guide dialog's leave button must finish the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.feature_guide_leave).performClick();
        assertTrue(a.isFinishing());
    }

    /** The floating entry opens the web page. */
    @Test
    public void floatingEntryOpensWebPage() {
        MainActivity a = main("1", "Splash").get();
        a.mIc_main_fab_rl.performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the prefix of the page address passed in WebActivity.EXTRA_URL is fixed.
        assertTrue(web.getStringExtra(WebActivity.EXTRA_URL).startsWith("https://engine.lvehaisen.com/index/activity?"));
    }

    /** The upgrade check runs only when the user's last login was not today. */
    @Test
    public void upgradeCheckWhenLastLoginIsNotToday() {
        main("0", "Splash");
        // Right after main(), nothing is logged under tag "Beta".
        assertTrue(ShadowLog.getLogsForTag("Beta").isEmpty());
        // vl0.b().h is set to the time one day back, formatted with gm0.a; a new MainActivity must
        // then log once under "Beta".
        vl0.b().h = gm0.a(System.currentTimeMillis() - DAY, gm0.a);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowLog.getLogsForTag("Beta").size());
    }

    /** The first launch claims the gift, books it, and its dialog's buttons open the two games. */
    @Test
    public void noviceGiftIsBookedAndItsDialogOpensTheGames() {
        MainActivity a = main("1", "Splash").get();
        // The gift claim is answered off the main thread, and its dialog fragment appears only
        // after that.
        TestEnv.idleUntil(() -> gift(a) != null);
        assertEquals(3000, vl0.a());
        GetNoviceGiftPackSuccessDiaFragment gift = gift(a);
        assertEquals("3000", gift.tvCoin.getText().toString());
        // 3000 coins at 10000 per yuan is 0.3 yuan, the same rate MineFragmentTest uses for the
        // balance.
        assertEquals("约等于0.3元", gift.tvCoinRate.getText().toString());
        gift.playScratchLayout.performClick();
        assertEquals(MainProfitActivity.class.getName(), next(a));
        // The same dialog is shown again under the tag "again", because the first button's click
        // has left; this lets the wheel button be tested too.
        gift.show(a.getSupportFragmentManager(), "again", GetNoviceGiftPackSuccessDiaFragment.CURRENT_PAKCAGE_NEW_USER);
        TestEnv.idle();
        ((GetNoviceGiftPackSuccessDiaFragment) a.getSupportFragmentManager().findFragmentByTag("again"))
                .playWheelLayout.performClick();
        assertEquals(LuckyTurntableActivity.class.getName(), next(a));
    }

    /** The gift's other branches: the tip toast once both games are won, -7 on a repeated claim, any other error. */
    @Test
    public void noviceGiftTipRepeatAndFailure() {
        // With both of these keys passed to pz.b before start, the gift ends in the tip toast and
        // no dialog is shown.
        pz.b(app, "get_scratch_win_success", true);
        pz.b(app, "get_wheel_win_success", true);
        MainActivity a = main("0", "Splash").get();
        TestEnv.idleUntil(() -> vl0.a() == 3000);
        assertEquals("新人红包3000金币已到账，快去赚更多金币吧！", ShadowToast.getTextOfLatestToast());
        assertNull(gift(a));

        pz.b(app, "first_enter_aiheshui", true);
        pz.b(app, "get_new_user_win_success", false);
        // A new MainActivity makes the gift claim again; the expected toast is the repeated-claim
        // answer, and get_new_user_win_success must then be true.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestEnv.idleUntil(() -> "您已经领取过新人红包~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pz.b(app, "get_new_user_win_success"));

        pz.b(app, "first_enter_aiheshui", true);
        // Once yw0.b().c.a is set to 1, the next claim must end in the failure toast, with the
        // balance left at 3000.
        yw0.b().c.a = 1;
        Robolectric.buildActivity(MainActivity.class).setup();
        TestEnv.idleUntil(() -> "奖励领取失败~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3000, vl0.a());
    }

    /** After the gift dialog the summer popup shows once that day; entering opens the draw page of the event. */
    @Test
    public void summerPopupOnceADayAndEnterOpensTheDraw() {
        MainActivity a = main("0", "Splash").get();
        TestEnv.idleUntil(() -> gift(a) != null);
        // No summer popup may appear while the gift dialog is open; closing the gift dialog shows
        // the first one.
        assertEquals(0, Host.count(SummerEnterTipsDialog.class));
        gift(a).getDialog().findViewById(R.id.close).performClick();
        assertEquals(1, Host.count(SummerEnterTipsDialog.class));
        EventBus.getDefault().post(new dy());
        assertEquals(1, Host.count(SummerEnterTipsDialog.class));
        // Moving summer_is_show_tips one day back lets the next dy post show the popup a second
        // time; the post just before it, on the same day, showed none.
        pz.b(app, "summer_is_show_tips", System.currentTimeMillis() - DAY);
        EventBus.getDefault().post(new dy());
        assertEquals(2, Host.count(SummerEnterTipsDialog.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.summer_enter_go).performClick();
        Intent draw = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity1019_24.class.getName(), draw.getComponent().getClassName());
        assertEquals("1019", draw.getStringExtra("activity_id"));
    }

    /** The account tab's 记一笔 opens the record page; the saved record reaches MainActivity through Floo's stack; reward dialog, x2 video, doubled dialog. */
    @Test
    public void bookkeepingRewardAndItsDouble() throws Exception {
        ActivityController<MainActivity> c = main("0", "Splash");
        MainActivity a = c.get();
        // Floo's configuration is static and remembers the Application of an earlier test.
        Field observer = Floo.configuration().getClass().getDeclaredField("stackObserverInitialized");
        observer.setAccessible(true);
        observer.set(Floo.configuration(), false);
        c.newIntent(new Intent().putExtra("intent_goto", "account"));
        // The start pays the novice gift (3000), the account tab's first showing its timed red envelope.
        TestEnv.idleUntil(() -> vl0.a() > 3000);
        TextView entry = Host.fragment(a, HomePageFragment.class).getView().findViewById(R.id.home_page_add_record);
        assertEquals("记一笔", entry.getText().toString());
        entry.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        // MainActivity is paused while the record page is in front, as it would be on a device;
        // resuming it afterwards is what lets it pick up the saved record.
        c.pause();
        AddRecordActivity add = Robolectric.buildActivity(AddRecordActivity.class, started).setup().get();
        add.amountInput.setText("12.5");
        // The server balance is read before saving, so the reward is checked as a difference: 200
        // after the save, 400 after the doubling.
        int before = serverCoins();
        add.findViewById(R.id.add_record_save).performClick();
        assertTrue(add.isFinishing());
        c.resume();
        TestEnv.idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("AccountTaskDialog") != null);
        View dialog = a.getSupportFragmentManager().findFragmentByTag("AccountTaskDialog").getView();
        assertEquals("记账奖励\n恭喜获得 200 金币\n看视频 金币翻倍\n关闭", TestEnv.texts(dialog));
        assertEquals(before + 200, serverCoins());
        dialog.findViewById(R.id.account_task_double).performClick();
        // The double button loads a video; the test waits until the latest dialog shows "激励视频",
        // and then Host.watchVideo finishes watching it.
        TestEnv.idleUntil(() -> TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("激励视频"));
        Host.watchVideo();
        TestEnv.idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("AccountTaskDialog") != null);
        assertEquals("奖励已翻倍\n恭喜获得 200 金币\n关闭",
                TestEnv.texts(a.getSupportFragmentManager().findFragmentByTag("AccountTaskDialog").getView()));
        assertEquals(before + 400, serverCoins());
    }

    /** The install's balance on the stand-in server. */
    private static int serverCoins() {
        // The balance is the integer at "d" inside the "c" object of the config reply for this
        // device id.
        return EarnFlow.post("api/config", SPStaticUtils.getString("core_device_id"), "{}").getAsJsonObject("c").get("d").getAsInt();
    }
}
