/*
 * Tests the home tab's HomePageFragment under Robolectric, with the clock fixed at 10:15 by setUp
 * and restored by tearDown. State is seeded through SPStaticUtils and xm0 keys before startOnTab
 * or reopenHomeTab, because the fragment reads it when it opens or resumes. The tests cover the
 * check-in button and its count of missed slots, the floating coin bubbles and their daily cap and
 * re-roll, the self-claiming red envelope and its half-hour countdown, the box at 20/20,
 * navigation from banners and header, and the reset on a new day. Each x2 is checked by waiting
 * until vl0.a() has risen by exactly the amount shown.
 */
package com.raldeto.playearn.ui.home;

import static com.raldeto.playearn.Host.awaitDialog;
import static com.raldeto.playearn.Host.count;
import static com.raldeto.playearn.Host.fragment;
import static com.raldeto.playearn.Host.playDoubleVideo;
import static com.raldeto.playearn.Host.showing;
import static com.raldeto.playearn.Host.startOnTab;
import static com.raldeto.playearn.Host.title;
import static com.raldeto.playearn.TestEnv.click;
import static com.raldeto.playearn.TestEnv.clockAt;
import static com.raldeto.playearn.TestEnv.dayMark;
import static com.raldeto.playearn.TestEnv.otherDay;
import static com.raldeto.playearn.TestEnv.today;
import static com.raldeto.playearn.ui.home.CheckInSupport.reopenHomeTab;
import static com.raldeto.playearn.ui.home.CheckInSupport.selected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.bdtracker.dx0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.xm0;
import com.lorveno.work.app.view.dialog.DidNotReceiveDialog;
import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;
import com.lorveno.work.app.view.dialog.RedEnvelopeGuaranteedDialog;
import com.raldeto.playearn.R;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.ui.MainActivity;
import com.talrarel.earnmoney.activities.GuessIdiomHomeActivity;
import com.talrarel.earnmoney.activities.LuckyTurntableActivity;
import com.talrarel.earnmoney.activities.MainHomeActivity;
import com.talrarel.earnmoney.activities.MainProfitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    @Before
    public void setUp() {
        TestEnv.server();
        clockAt(10, 15);
    }

    @After
    public void tearDown() {
        TestEnv.restoreClock();
    }

    /** The 10:15 slot is claimed from the check-in button; its x2 pays the same again, once. */
    @Test
    public void checkInButtonClaimsCurrentSlotAndDoublesOnce() {
        HomePageFragment home = fragment(startOnTab(0).get(), HomePageFragment.class);
        // On first open, the red envelope claims by itself and shows its dialog before the other
        // checks run.
        awaitDialog(RedEnvelopeGuaranteedDialog.class);
        assertEquals("喝水打卡", home.home_page_top_btn_tv.getText().toString());
        assertEquals("10:00", home.home_page_tv.getText().toString());
        assertEquals("今日打卡进度   0/20", home.home_page_top_tv.getText().toString());
        // "6次" counts slots opened but not done: six rows of list 0 are open by 10:15 and none is
        // done. A claim lowers it to 5, and at 05:30 it is 0.
        assertEquals("6次", home.home_absenteeism_num.getText().toString());

        click(home.redbook_btn);
        GetGoldCoinsFourGuaranteedDialog claimed = awaitDialog(GetGoldCoinsFourGuaranteedDialog.class);
        int coins = Integer.parseInt(title(claimed).replaceAll("\\D", ""));
        assertTrue(coins >= 100 && coins <= 200);
        int balance = vl0.a();
        assertEquals("今日打卡进度   1/20", home.home_page_top_tv.getText().toString());
        assertEquals("5次", home.home_absenteeism_num.getText().toString());
        // The claimed slot's label is stored in the list shared with ClockActivity.
        assertEquals(Arrays.asList("上午喝水"), selected());

        playDoubleVideo(claimed);
        GetGoldCoinsGuaranteedDialog doubled = awaitDialog(GetGoldCoinsGuaranteedDialog.class);
        assertEquals("恭喜获取 " + coins + " 金币", title(doubled));
        assertEquals(balance + coins, vl0.a());
        // Playing the x2 closes the claim dialog.
        assertFalse(claimed.isShowing());

        // A second exchange with the same task id after the x2 only shows the toast, and the
        // balance does not move.
        home.exchangeFloatCoinExt(dx0.c(), "sp_open_crad_task_id");
        TestEnv.idleUntil(() -> "今日金币已领完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(balance + coins, vl0.a());
    }

    /** Slot by time: before 06:00 nothing opens; a done slot toasts; another done slot keeps this one. */
    @Test
    public void checkInButtonFollowsTheClockAndTheDoneSlots() {
        clockAt(5, 30);
        HomePageFragment home = fragment(startOnTab(0).get(), HomePageFragment.class);
        assertEquals("0次", home.home_absenteeism_num.getText().toString());
        click(home.redbook_btn);
        // Before 06:00 the button only shows the toast and stores no label.
        assertEquals("还未到打卡时间", ShadowToast.getTextOfLatestToast());
        assertTrue(selected().isEmpty());

        clockAt(10, 15);
        // Seeds one slot already done with ProNum 1, so the missed count is 6 - 1 = 5 after the
        // tab reopens.
        SPStaticUtils.put("ProNum", 1);
        CheckInSupport.select("早起");
        reopenHomeTab(home);
        assertEquals("喝水打卡", home.home_page_top_btn_tv.getText().toString());
        assertEquals("10:00", home.home_page_tv.getText().toString());
        assertEquals("5次", home.home_absenteeism_num.getText().toString());
        click(home.redbook_btn);
        awaitDialog(GetGoldCoinsFourGuaranteedDialog.class).cancel();
        // A claim adds its label after the existing one and moves the button to the next slot,
        // which is not open yet at 10:15.
        assertEquals(Arrays.asList("早起", "上午喝水"), selected());
        assertEquals("午餐打卡", home.home_page_top_btn_tv.getText().toString());
        ShadowToast.reset();
        click(home.redbook_btn);
        assertEquals("还未到打卡时间", ShadowToast.getTextOfLatestToast());
        // ProNum becomes 2: the seeded 1 plus this claim.
        assertEquals(2, SPStaticUtils.getInt("ProNum"));
    }

    /** A bubble claims its amount, hides and counts; x2 pays again; 5 minutes later all re-roll. */
    @Test
    public void floatingCoinClaimsHidesCountsAndRerolls() {
        HomePageFragment home = fragment(startOnTab(0).get(), HomePageFragment.class);
        // Closes the red envelope's dialog first, so the next dialog awaited belongs to the
        // bubble.
        awaitDialog(RedEnvelopeGuaranteedDialog.class).cancel();
        TextView[] amounts = {home.one_coin_tv, home.second_coin_tv, home.third_coin_tv, home.four_coin_tv};
        for (TextView t : amounts) {
            int n = Integer.parseInt(t.getText().toString());
            // Each of the four bubbles shows an amount from 20 to 80.
            assertTrue(n >= 20 && n <= 80);
        }
        int coins = Integer.parseInt(home.third_coin_tv.getText().toString());
        click(home.third_coin_group);
        GetGoldCoinsGuaranteedDialog claimed = awaitDialog(GetGoldCoinsGuaranteedDialog.class);
        assertEquals("恭喜获得 " + coins + " 金币", title(claimed));
        // A claimed bubble becomes INVISIBLE, and xm0.a for the bubble counter reads 1.
        assertEquals(View.INVISIBLE, home.third_coin_group.getVisibility());
        assertEquals(1, xm0.a("sp_float_coin_suspension_times", 0));
        int balance = vl0.a();

        playDoubleVideo(claimed);
        TestEnv.idleUntil(() -> vl0.a() == balance + coins);
        assertEquals("恭喜获取 " + coins + " 金币", title(showing(GetGoldCoinsGuaranteedDialog.class)));

        // Backdates the stored time by 300001 ms, just over 5 minutes, so the re-roll is due on
        // the next resume.
        xm0.b("sp_first_coin_time_control", System.currentTimeMillis() - 5 * 60 * 1000 - 1);
        reopenHomeTab(home);
        assertEquals(View.VISIBLE, home.third_coin_group.getVisibility());
        // The re-roll brings the bubble back and stores a fresh time within the last minute.
        assertTrue(System.currentTimeMillis() - xm0.a("sp_first_coin_time_control", 0L) < 60000);
    }

    /** Daily cap of the bubbles: the claim that reaches it pays, the next tap toasts and hides them all. */
    @Test
    public void floatingCoinsStopAtTheDailyCap() {
        // dayMark() keeps this the same day, so the seeded count of 19 is not reset.
        SPStaticUtils.put("currentDay_num", dayMark());
        xm0.b("sp_float_coin_suspension_times", 19);
        HomePageFragment home = fragment(startOnTab(0).get(), HomePageFragment.class);
        awaitDialog(RedEnvelopeGuaranteedDialog.class).cancel();
        click(home.one_coin_group);
        awaitDialog(GetGoldCoinsGuaranteedDialog.class).cancel();
        // The 20th claim still pays and brings the counter to the cap.
        assertEquals(20, xm0.a("sp_float_coin_suspension_times", 0));
        click(home.second_coin_group);
        // The next tap is refused with the cap toast and does not add to the counter.
        assertEquals("每天悬浮金币可玩上限20次已满", ShadowToast.getTextOfLatestToast());
        reopenHomeTab(home);
        for (View v : Arrays.asList(home.one_coin_group, home.second_coin_group, home.third_coin_group, home.four_coin_group)) {
            // After a resume at the cap, every bubble stays hidden.
            assertEquals(View.INVISIBLE, v.getVisibility());
        }
        assertEquals(20, xm0.a("sp_float_coin_suspension_times", 0));
    }

    /** First use claims, the countdown runs to the next half hour, a tap tells the time left, x2, end claims. */
    @Test
    public void redEnvelopeClaimsByItselfAndCountsDown() {
        HomePageFragment home = fragment(startOnTab(0).get(), HomePageFragment.class);
        RedEnvelopeGuaranteedDialog first = awaitDialog(RedEnvelopeGuaranteedDialog.class);
        int coins = Integer.parseInt(title(first).replaceAll("\\D", ""));
        // The first red envelope pays 100 to 300 coins and sets its counter to 1.
        assertTrue(coins >= 100 && coins <= 300);
        assertEquals(1, xm0.a("sp_red_envelop_coin_times", 0));
        long left = home.mRedEnvelope_tv.getRemainTime();
        // From 10:15 to 10:30 is 900000 ms; less 13 s, that gives the upper bound of 887000.
        assertTrue(left > 820000 && left <= 887000); // 10:30 less 13 s, from 10:15 (10:16 on a slow start)

        click(home.mRedEnvelope_ll);
        // A tap during the countdown shows the time left as mm:ss; 887000 ms reads "14:47" (887000
        // / 60000 = 14 and 887 % 60 = 47). Time must not move between reading left and the tap.
        DidNotReceiveDialog wait = showing(DidNotReceiveDialog.class);
        assertEquals(String.format("距离下次领取还有 %02d:%02d", left / 60000, left / 1000 % 60),
                ((TextView) wait.findViewById(R.id.did_not_receive_time)).getText().toString());
        wait.dismiss();

        int balance = vl0.a();
        playDoubleVideo(first);
        TestEnv.idleUntil(() -> vl0.a() == balance + coins);
        assertEquals("恭喜获取 " + coins + " 金币", title(showing(GetGoldCoinsGuaranteedDialog.class)));

        // Advancing the main looper by the remaining time ends the countdown; a second dialog
        // appears, and the counter reads 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(left));
        TestEnv.idleUntil(() -> count(RedEnvelopeGuaranteedDialog.class) == 2);
        assertEquals(2, xm0.a("sp_red_envelop_coin_times", 0));
        // A new countdown starts, longer than 29 minutes.
        assertTrue(home.mRedEnvelope_tv.getRemainTime() > 29 * 60 * 1000);
    }

    /** At half past, the countdown runs to the full hour. */
    @Test
    public void redEnvelopeCountsDownFromHalfPast() {
        clockAt(10, 30);
        HomePageFragment home = fragment(startOnTab(0).get(), HomePageFragment.class);
        awaitDialog(RedEnvelopeGuaranteedDialog.class);
        long left = home.mRedEnvelope_tv.getRemainTime();
        // From 10:30 to 11:00 is 1800000 ms; less 13 s, that gives 1787000.
        assertTrue(left > 1720000 && left <= 1787000); // 11:00 less 13 s, from 10:30 (10:31 on a slow start)
    }

    /** Red-envelope cap: reached, nothing is claimed; bubbles do not count toward it; a new day resets it. */
    @Test
    public void redEnvelopeCapCountsItsOwnClaimsAndResetsDaily() {
        // With the counter at 24 on the same day, the first open claims nothing and stores no
        // "redenvelope" value.
        xm0.b("sp_red_envelop_coin_times", 24);
        SPStaticUtils.put("currentDay_num", dayMark());
        HomePageFragment home = fragment(startOnTab(0).get(), HomePageFragment.class);
        assertEquals(0, SPUtils.getInstance("redenvelope").getLong("redenvelope", 0L));
        click(home.one_coin_group);
        awaitDialog(GetGoldCoinsGuaranteedDialog.class).cancel();
        // A bubble claim leaves the red-envelope counter at 24.
        assertEquals(24, xm0.a("sp_red_envelop_coin_times", 0));
        assertNull(showing(RedEnvelopeGuaranteedDialog.class));

        // A different day mark makes the next resume a new day: the dialog returns and the counter
        // restarts at 1.
        SPStaticUtils.put("currentDay_num", otherDay());
        reopenHomeTab(home);
        awaitDialog(RedEnvelopeGuaranteedDialog.class);
        assertEquals(1, xm0.a("sp_red_envelop_coin_times", 0));
    }

    /** At 20/20 the box pays once a day with x2; a second tap toasts; below 20 a tap does nothing. */
    @Test
    public void boxPaysOnceADayAtTwenty() {
        SPStaticUtils.put("currentDay_num", dayMark());
        SPStaticUtils.put("ProNum", 19);
        HomePageFragment home = fragment(startOnTab(0).get(), HomePageFragment.class);
        awaitDialog(RedEnvelopeGuaranteedDialog.class).cancel();
        // Below 20/20 a tap pays nothing, and ClockDay stays unset, which SPStaticUtils.getInt
        // reads as -1.
        click(home.home_page_box);
        assertEquals(-1, SPStaticUtils.getInt("ClockDay"));

        SPStaticUtils.put("ProNum", 20);
        // A ClockDay equal to today() does not stop the payout.
        SPStaticUtils.put("ClockDay", today()); // this day of an earlier month
        click(home.home_page_box);
        GetGoldCoinsGuaranteedDialog box = awaitDialog(GetGoldCoinsGuaranteedDialog.class);
        assertEquals("恭喜获得 500 金币", title(box));
        int balance = vl0.a();
        playDoubleVideo(box);
        TestEnv.idleUntil(() -> vl0.a() == balance + 500);
        assertEquals("恭喜获取 500 金币", title(showing(GetGoldCoinsGuaranteedDialog.class)));

        click(home.home_page_box);
        assertEquals("已领取今日金币奖励", ShadowToast.getTextOfLatestToast());
        // The refused second tap leaves the balance where the x2 put it.
        assertEquals(balance + 500, vl0.a());
    }

    /** Each banner and header area opens its screen. */
    @Test
    public void bannersAndHeaderOpenTheirScreens() {
        MainActivity main = startOnTab(0).get();
        HomePageFragment home = fragment(main, HomePageFragment.class);
        Object[][] taps = {
                {home.home_page_bottom_banner_iv, MainHomeActivity.class},
                {home.home_page_bottom_left_iv, MainProfitActivity.class},
                {home.home_page_bottom_right_one_iv, GuessIdiomHomeActivity.class},
                {home.home_page_bottom_right_two_iv, LuckyTurntableActivity.class},
                {home.outbreak_ll, OutbreakActvity.class},
                {home.getView().findViewById(R.id.home_page_outbreak_iv), OutbreakActvity.class},
                {home.home_page_top_left_ll, ClockActivity.class},
                {home.home_page_top_center_ll, ClockActivity.class},
                {home.mCardGoldCoins, ClockActivity.class}};
        for (Object[] tap : taps) {
            View v = (View) tap[0];
            // Each target must be visible before its tap.
            assertEquals(View.VISIBLE, v.getVisibility());
            click(v);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tap[1]).getName(), next.getComponent().getClassName());
            // Each started intent must also resolve to an activity the package manager knows.
            assertNotNull(main.getPackageManager().resolveActivity(next, 0));
        }
    }

    /** New day, the same day of month as the last one: progress, done slots and the bubble count are reset. */
    @Test
    public void newDayResetsProgressDoneSlotsAndBubbleCount() {
        // currentDay_num set to today() instead of dayMark() makes the tab treat this as a new
        // day. The progress, the done labels and the capped bubble count are all expected to
        // reset.
        SPStaticUtils.put("currentDay_num", today());
        SPStaticUtils.put("ProNum", 20);
        xm0.b("sp_float_coin_suspension_times", 20);
        CheckInSupport.select("上午喝水");
        HomePageFragment home = fragment(startOnTab(0).get(), HomePageFragment.class);
        assertEquals("今日打卡进度   0/20", home.home_page_top_tv.getText().toString());
        assertEquals("6次", home.home_absenteeism_num.getText().toString());
        assertTrue(selected().isEmpty());
        assertEquals(View.VISIBLE, home.one_coin_group.getVisibility());
        click(home.redbook_btn);
        awaitDialog(GetGoldCoinsFourGuaranteedDialog.class);
        // After the reset, the next claim counts from zero and gives 1/20.
        assertEquals("今日打卡进度   1/20", home.home_page_top_tv.getText().toString());
    }
}
