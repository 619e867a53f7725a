/*
 * Drives the profile tab (MineFragment) of MainActivity under Robolectric against StubServer. It
 * checks what the tab shows and which screens its taps open in money mode, in exchange mode and
 * with no signed-in user, and how WeChat answers are matched to bind or check requests. setUp
 * calls TestEnv.server(), which clears the statics Robolectric keeps between tests and sets
 * moneyMode back to "1", so a test that wants exchange mode changes it after that call. WeChat
 * answers are handled off the main thread, so the tests poll with idleUntil or settle rather than
 * a single idle.
 */
package com.raldeto.playearn.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bytedance.bdtracker.gf0;
import com.bytedance.bdtracker.kg0;
import com.bytedance.bdtracker.ul0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.xm0;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.R;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.ui.MainActivity;
import com.raldeto.playearn.ui.privacy.AddressActivity;
import com.raldeto.playearn.ui.splash.SplashActivity;
import com.talrarel.earnmoney.activities.WithDrawActivity;
import com.talrarel.earnmoney.fragments.EarnTaskListFragment;

import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        // Without this, the user, the EventBus subscribers and the SharedPreferences cache of an
        // earlier test would still be in static fields and would show up in this test's screens.
        TestEnv.server();
    }

    static String started() {
        // Throws NullPointerException when no activity was started, so a click that opens nothing
        // fails the test right here instead of passing silently.
        return Host.nextStarted().getComponent().getClassName();
    }

    /** In money mode: name and balance in yuan; the coin tile opens withdraw, today's coins the details. */
    @Test
    public void moneyModeShowsBalanceAndOpensWithdraw() {
        // The profile is at index 4 in money mode, where five tabs exist; in exchange mode there
        // are four tabs and it moves to index 3, as the next test shows.
        MineFragment mine = Host.fragment(Host.startOnTab(4).get(), MineFragment.class);
        assertEquals(vl0.b().b, mine.mainMineNameText.getText().toString());
        assertEquals(View.VISIBLE, mine.bindWechatText.getVisibility());
        assertEquals(View.GONE, mine.main_mine_nick_text.getVisibility());
        int coins = vl0.a();
        assertTrue(coins > 0);
        assertEquals(String.valueOf(coins), mine.mainMineTodayCoin.getText().toString());
        // The expected text divides by 10000 and keeps two decimals, so a balance of 3000 coins
        // must read "¥0.30".
        assertEquals(String.format(Locale.getDefault(), "¥%.2f", coins / 10000f), mine.mainMineAllCoin.getText().toString());
        assertEquals("提现", mine.tv_tixian.getText().toString());

        mine.getView().findViewById(R.id.main_mine_all_coin_layout).performClick();
        assertEquals(WithDrawActivity.class.getName(), started());
        // Lets the main looper run ButterKnife's re-enable post; without it the debouncer would
        // swallow the second performClick and started() would find nothing.
        TestEnv.idle();
        mine.getView().findViewById(R.id.main_mine_today_coin_layout).performClick();
        assertEquals("com.talrarel.earnmoney.activities.CoinDetailActivity", started());
    }

    /** In exchange mode: the exchange page, the menu rows, and the address form. */
    @Test
    public void exchangeModeOpensExchangePageMenuAndAddressForm() {
        // Set after TestEnv.server(), because that call has just set moneyMode to "1".
        TestEnv.server().moneyMode = "0";
        MineFragment mine = Host.fragment(Host.startOnTab(3).get(), MineFragment.class);
        assertEquals("金币兑换", mine.mainMineAllCoin.getText().toString());
        assertEquals("兑换", mine.tv_tixian.getText().toString());
        mine.getView().findViewById(R.id.main_mine_all_coin_layout).performClick();
        Intent exchange = Host.nextStarted();
        assertEquals("com.raldeto.playearn.ui.WebActivity", exchange.getComponent().getClassName());
        assertEquals("http://convert.example/H5/convert_H5/home.html", exchange.getStringExtra("url"));

        // The first four menu rows, in adapter order, must open these privacy-package screens;
        // only the first intent, the address form, is kept for later.
        String[] screens = {"AddressActivity", "UserPrivacyActivity", "PrivacyActivity", "SettlePrivacyActivity"};
        Intent address = null;
        for (int i = 0; i < screens.length; i++) {
            mine.rvMy.scrollToPosition(i);
            // Scrolling and then idling lets the RecyclerView lay out row i, so
            // findViewHolderForAdapterPosition returns a holder instead of null.
            TestEnv.idle();
            View row = mine.rvMy.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(MyAdapter.TITLES[i], Host.text(row, R.id.mine_menu_title));
            row.performClick();
            Intent opened = Host.nextStarted();
            assertEquals("com.raldeto.playearn.ui.privacy." + screens[i], opened.getComponent().getClassName());
            address = i == 0 ? opened : address;
        }

        AddressActivity form = Robolectric.buildActivity(AddressActivity.class, address).setup().get();
        assertEquals("", form.editName.getText().toString());
        // The padded input checks trimming: " 张三 " must be stored as "张三", and the blank "  " must
        // be stored as "".
        form.editName.setText(" 张三 ");
        form.editCell.setText("13800000000 ");
        form.editAddress.setText(" 北京市");
        form.editAddress2.setText("  ");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        gf0 saved = vl0.c();
        assertEquals("张三", saved.d());
        assertEquals("13800000000", saved.a());
        assertEquals("北京市", saved.b());
        assertEquals("", saved.c());
        // A second form, built from the same intent after the first one finished, must show the
        // saved name, so the save outlives the activity.
        EditText name = Robolectric.buildActivity(AddressActivity.class, address).setup().get().editName;
        assertEquals("张三", name.getText().toString());
    }

    /** Without a signed-in user (the server could not be reached) the profile offers to sign in. */
    @Test
    public void withoutUserShowsSignIn() {
        String server = System.getProperty("playearn.server");
        // Nothing is expected to answer on port 9 of the loopback address, so the splash's config
        // and user requests fail; the finally block puts back the real address for later tests in
        // this JVM.
        System.setProperty("playearn.server", "http://127.0.0.1:9/");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Taps agree on the consent dialog the splash shows, which lets the splash go on to
            // start MainActivity.
            ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
            TestEnv.idle();
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            main.naviBar.selectTab(3);
            TestEnv.idle();
            MineFragment mine = Host.fragment(main, MineFragment.class);
            assertNull(vl0.b());
            assertEquals("立即登录", mine.mainMineNameText.getText().toString());
            assertEquals(View.GONE, mine.bindWechatText.getVisibility());
        } finally {
            System.setProperty("playearn.server", server);
        }
    }

    /** A tap asks WeChat; a refusal binds nothing; the next code binds and the profile shows the account. */
    @Test
    public void avatarBindsWeChatAfterARefusal() {
        Host.installWeChat();
        MineFragment mine = Host.fragment(Host.startOnTab(4).get(), MineFragment.class);
        mine.mainMineAvatarImg.performClick();
        assertEquals("snsapi_userinfo", Host.weChatRequest().getString("_wxapi_sendauth_req_scope"));
        // An answer with no code is a refusal: the test expects the "未授权" toast and
        // xm0.a("sp_wechat_is_bind", false) to stay false.
        Host.weChatAnswers(Host.auth(null));
        assertEquals("未授权", ShadowToast.getTextOfLatestToast());
        assertFalse(xm0.a("sp_wechat_is_bind", false));

        mine.bindWechatText.performClick();
        assertEquals("wechat_sdk_demo_test", Host.weChatRequest().getString("_wxapi_sendauth_req_state"));
        Host.weChatAnswers(Host.auth("code-f2"));
        // The bind finishes on another thread, so this polls until xm0.a("sp_wechat_is_bind",
        // false) returns true, or fails after TestEnv's 10 s limit.
        TestEnv.idleUntil(() -> xm0.a("sp_wechat_is_bind", false));
        ul0 user = vl0.b();
        assertTrue(user.b.startsWith("微信用户"));
        assertEquals(user.b, mine.mainMineNameText.getText().toString());
        assertEquals("用户ID:" + user.a, mine.main_mine_nick_text.getText().toString());
        assertEquals(View.GONE, mine.bindWechatText.getVisibility());
        mine.mainMineAvatarImg.performClick();
        // Once bound, a tap on the avatar must send no new WeChat request.
        assertNull(Host.weChatRequest());
    }

    /** The view made again for the kept fragment (as a pager does) works; a bind answered after the user left is kept. */
    @Test
    public void viewMadeAgainThenBindAnsweredAfterLeaving() {
        Host.installWeChat();
        ActivityController<MainActivity> main = Host.startOnTab(4);
        MineFragment mine = Host.fragment(main.get(), MineFragment.class);
        FragmentManager fm = main.get().getSupportFragmentManager();
        // Detaching and then attaching destroys the fragment's view and builds a new one for the
        // same instance, as a pager does; the name text must be filled again from vl0.b().
        fm.beginTransaction().detach(mine).commitNow();
        fm.beginTransaction().attach(mine).commitNow();
        assertEquals(vl0.b().b, mine.mainMineNameText.getText().toString());

        mine.mainMineAvatarImg.performClick();
        // The kg0 answer is posted directly on the default EventBus, and the activity is destroyed
        // before the reply is handled; the bind must still complete afterwards.
        EventBus.getDefault().post(new kg0("code-left"));
        main.pause().stop().destroy();
        TestEnv.idleUntil(() -> xm0.a("sp_wechat_is_bind", false));
        assertTrue(vl0.b().b.startsWith("微信用户"));
    }

    /**
     * Each WeChat answer serves the one request it answers. A refused bind on the earn tab,
     * then a bind on the profile, then a check (not a bind) on the withdraw screen: no code is used twice.
     */
    @Test
    public void eachCodeServesOneRequestBindThenCheck() {
        Host.installWeChat();
        ActivityController<MainActivity> main = Host.startOnTab(2);
        EarnTaskListFragment earn = Host.fragment(main.get(), EarnTaskListFragment.class);
        MineFragment mine = Host.fragment(main.get(), MineFragment.class);
        TestEnv.idle();
        // Row 5 of the earn task list sends a WeChat request, which the next line refuses with no
        // code.
        earn.recListTask.findViewHolderForAdapterPosition(5).itemView.performClick();
        Host.weChatAnswers(Host.auth(null));

        main.get().naviBar.selectTab(4);
        TestEnv.idle();
        mine.mainMineAvatarImg.performClick();
        // The toast count is taken before the answer and must not change after it: a code that
        // reached a second listener, or a refused request reused, would show an extra toast.
        int toasts = ShadowToast.shownToastCount();
        Host.weChatAnswers(Host.auth("code-1"));
        // settle instead of idleUntil, so that replies arriving just after the bind still have
        // time to add a toast before the count is checked.
        settle(() -> xm0.a("sp_wechat_is_bind", false));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(View.GONE, mine.bindWechatText.getVisibility());

        mine.getView().findViewById(R.id.main_mine_all_coin_layout).performClick();
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, Host.nextStarted()).setup().get();
        assertEquals("去授权", withdraw.withdrawBindWeChat.getText().toString());
        // The check box is ticked before account_rl is tapped; that tap sends the withdraw
        // screen's own WeChat request, answered with a fresh code.
        withdraw.findViewById(R.id.check_box_iv).performClick();
        TestEnv.idle();
        withdraw.findViewById(R.id.account_rl).performClick();
        toasts = ShadowToast.shownToastCount();
        Host.weChatAnswers(Host.auth("code-2"));
        settle(() -> "已授权".contentEquals(withdraw.withdrawBindWeChat.getText()));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** Waits for the condition, then a little longer for any other reply still on its way. */
    static void settle(java.util.function.BooleanSupplier done) {
        // First waits for the condition, with TestEnv's 10 s limit.
        TestEnv.idleUntil(done);
        // Five rounds of a 100 ms sleep followed by an idle give late replies about half a second
        // to reach the main looper before the caller counts toasts.
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            TestEnv.idle();
        }
    }
}
