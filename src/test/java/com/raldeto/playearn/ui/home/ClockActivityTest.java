/*
 * Tests the check-in screen ClockActivity, with the clock fixed by TestEnv.clockAt. setUp sets the
 * time to 10:15 and tearDown restores the real clock. The screen is opened the way the home tab's
 * header opens it, and its four RecyclerViews are read row by row through row and state. The tests
 * cover row states at different times, on-time and make-up claims with their x2, the box at 20/20,
 * the reset on a new day, a one-time analytics event, rows redrawn after the clock moves, and done
 * slots shared with HomePageFragment through CheckInSupport. clockAt must be called before a
 * screen opens, because the rows are read at that point.
 */
package com.raldeto.playearn.ui.home;

import static com.raldeto.playearn.Host.awaitDialog;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.mz;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.xm0;
import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;
import com.lorveno.work.app.view.dialog.RedEnvelopeGuaranteedDialog;
import com.raldeto.playearn.R;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {
    /**
     * List index 0 to 3 maps to these ids; their row counts 6 + 3 + 5 + 6 = 20 give the "/20" in
     * the progress text.
     */
    private static final int[] LISTS = {R.id.home_clock_one_rv, R.id.home_clock_two_rv, R.id.home_clock_three_rv,
            R.id.home_clock_four_rv};

    @Before
    public void setUp() {
        TestEnv.server();
        // Every test starts at 10:15 unless it moves the clock itself.
        clockAt(10, 15);
    }

    @After
    public void tearDown() {
        // Restores the real clock, so a fixed time cannot leak into the next test.
        TestEnv.restoreClock();
    }

    /** ClockActivity as the home tab's header opens it. */
    private static ClockActivity openClock(MainActivity main) {
        // Needs main to host HomePageFragment, so it must be on tab 0 or have visited it; the
        // started intent is popped from the shadow and used to build the screen.
        click(fragment(main, HomePageFragment.class).home_page_top_center_ll);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, intent).setup().get();
        // Lets posted work run, so the RecyclerViews have laid out their rows before any test
        // reads them.
        TestEnv.idle();
        return clock;
    }

    private static View row(ClockActivity clock, int list, int position) {
        RecyclerView rv = clock.findViewById(LISTS[list]);
        // The position must be a row that has been laid out; otherwise
        // findViewHolderForAdapterPosition gives null and itemView throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** "未开启", "立即打卡", "去补卡" or "done" (the done icon). */
    private static String state(ClockActivity clock, int list, int position) {
        View row = row(clock, list, position);
        // The done icon takes precedence over the status text and button.
        if (row.findViewById(R.id.main_done_icon).getVisibility() == View.VISIBLE) {
            return "done";
        }
        String status = ((TextView) row.findViewById(R.id.main_clock_status_text)).getText().toString();
        boolean enabled = row.findViewById(R.id.main_clock_button).isEnabled();
        // A mismatch between the text and the button gets a "?" suffix, so the equality checks
        // fail: "未开启" must come with a disabled button and any other status with an enabled one.
        // For example, "立即打卡" on a disabled button reads "立即打卡?".
        return status.equals("未开启") == enabled ? status + "?" : status;
    }

    private static String progress(ClockActivity clock) {
        return ((TextView) clock.findViewById(R.id.home_page_top_tv)).getText().toString();
    }

    /** At 10:15 the rows follow the clock; on time and make-up claims count, each with its x2. */
    @Test
    public void rowsClaimOnTimeAndAsMakeUpWithDouble() {
        ClockActivity clock = openClock(startOnTab(0).get());
        int[] sizes = {6, 3, 5, 6};
        for (int list = 0; list < 4; list++) {
            assertEquals(sizes[list], ((RecyclerView) clock.findViewById(LISTS[list])).getAdapter().getItemCount());
            for (int i = 0; i < sizes[list]; i++) {
                // At 10:15, list 0 has rows 0 to 4 as make-ups and row 5 as the current slot,
                // while lists 1 to 3 are all still closed.
                String expected = list > 0 ? "未开启" : i < 5 ? "去补卡" : "立即打卡";
                assertEquals(list + "/" + i, expected, state(clock, list, i));
            }
        }

        // An on-time claim pays 100 to 200 coins, adds one to the progress and, after idling,
        // marks the row done.
        row(clock, 0, 5).findViewById(R.id.main_clock_button).performClick();
        GetGoldCoinsFourGuaranteedDialog onTime = awaitDialog(GetGoldCoinsFourGuaranteedDialog.class);
        // Strips every non-digit character, so the title must hold no digits other than the
        // amount.
        int coins = Integer.parseInt(title(onTime).replaceAll("\\D", ""));
        assertTrue(coins >= 100 && coins <= 200);
        assertEquals("今日打卡进度   1/20", progress(clock));
        TestEnv.idle();
        assertEquals("done", state(clock, 0, 5));
        // The snapshot is taken after the claim, so the x2 must add exactly the claimed amount
        // once more.
        int balance = vl0.a();
        playDoubleVideo(onTime);
        TestEnv.idleUntil(() -> vl0.a() == balance + coins);
        // After the x2, the dialog title uses "获取", where the claim dialog uses "获得".
        assertEquals("恭喜获取 " + coins + " 金币", title(showing(GetGoldCoinsGuaranteedDialog.class)));

        // A make-up claim pays 50 to 100 coins and still counts toward the progress, which moves
        // to 2/20.
        row(clock, 0, 0).findViewById(R.id.main_clock_button).performClick();
        GetGoldCoinsFourGuaranteedDialog makeUp = awaitDialog(GetGoldCoinsFourGuaranteedDialog.class);
        int fill = Integer.parseInt(title(makeUp).replaceAll("\\D", ""));
        assertTrue(fill >= 50 && fill <= 100);
        assertEquals("今日打卡进度   2/20", progress(clock));
        // After these claims, xm0.a reads true for "First_ClockActivity".
        assertTrue(xm0.a("First_ClockActivity"));
        int before = vl0.a();
        playDoubleVideo(makeUp);
        TestEnv.idleUntil(() -> vl0.a() == before + fill);
    }

    /** Slot state by time: before 06:00 no row opens; after 23:00 every row is a make-up. */
    @Test
    public void rowsAreClosedBeforeSixAndMakeUpAfterEleven() {
        clockAt(5, 30);
        MainActivity main = startOnTab(0).get();
        ClockActivity clock = openClock(main);
        for (int list = 0; list < 4; list++) {
            // The loop bound comes from each adapter rather than from the fixed sizes, so every
            // row is checked to be closed at 05:30.
            for (int i = 0; i < ((RecyclerView) clock.findViewById(LISTS[list])).getAdapter().getItemCount(); i++) {
                assertEquals("未开启", state(clock, list, i));
            }
        }
        // The second screen is built under 23:30 from the same MainActivity; the first row of list
        // 0 and the last row of list 3 are both make-ups.
        clock.finish();
        clockAt(23, 30);
        clock = openClock(main);
        assertEquals("去补卡", state(clock, 0, 0));
        assertEquals("去补卡", state(clock, 3, 5));
    }

    /** On ClockActivity: the box pays at 20/20 once a day, with x2, after a claim on this day of an earlier month. */
    @Test
    public void boxPaysOnceADayAtTwenty() {
        // currentDay_num set to dayMark() keeps this from being a new day, and ProNum 20 gives
        // 20/20. ClockDay holds the same value as today(), yet the box still pays, so a matching
        // ClockDay alone does not block the box.
        SPStaticUtils.put("currentDay_num", dayMark());
        SPStaticUtils.put("ProNum", 20);
        SPStaticUtils.put("ClockDay", today());
        ClockActivity clock = openClock(startOnTab(0).get());
        assertEquals("今日打卡进度   20/20", progress(clock));
        clock.findViewById(R.id.home_box).performClick();
        GetGoldCoinsGuaranteedDialog box = awaitDialog(GetGoldCoinsGuaranteedDialog.class);
        // The box amount is fixed at 500, unlike the random check-in amounts.
        assertEquals("恭喜获得 500 金币", title(box));
        int balance = vl0.a();
        playDoubleVideo(box);
        TestEnv.idleUntil(() -> vl0.a() == balance + 500);
        assertEquals("恭喜获取 500 金币", title(showing(GetGoldCoinsGuaranteedDialog.class)));
        // A second tap on the same day only shows the toast.
        clock.findViewById(R.id.home_box).performClick();
        assertEquals("已领取今日金币奖励", ShadowToast.getTextOfLatestToast());
    }

    /**
     * New day seen first on ClockActivity (reached without the check-in tab, as from the task centre's
     * outbreak page), the same day of month as the last one: rows, progress and box start again, and
     * so do the home tab's counts.
     */
    @Test
    public void newDayResetsRowsProgressAndBox() {
        // With currentDay_num set to today() instead of dayMark(), the screen treats this as a new
        // day. The counts preloaded below, at or near their limits, must all be cleared.
        SPStaticUtils.put("currentDay_num", today());
        SPStaticUtils.put("ProNum", 20);
        SPStaticUtils.put("ClockDay", otherDay());
        xm0.b("sp_float_coin_suspension_times", 20);
        xm0.b("sp_red_envelop_coin_times", 24);
        CheckInSupport.select("早起", "上午喝水");
        // Six true flags stored under "ClockActivity" must not survive the new day.
        new mz(RuntimeEnvironment.getApplication(), "ClockActivity").a("ClockActivity", Collections.nCopies(6, true));
        // Tab 1 keeps HomePageFragment off screen, and the screen is built without the header's
        // intent, so ClockActivity is the first to see the new day.
        MainActivity main = startOnTab(1).get();
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        TestEnv.idle();
        assertEquals("今日打卡进度   0/20", progress(clock));
        assertEquals("去补卡", state(clock, 0, 0));
        assertEquals("立即打卡", state(clock, 0, 5));
        // At 0/20 the box pays nothing, so ClockDay keeps its seeded value.
        clock.findViewById(R.id.home_box).performClick();
        assertEquals(otherDay(), SPStaticUtils.getInt("ClockDay"));
        // The done labels are shared with the home tab, so the reset empties them there too.
        assertTrue(selected().isEmpty());
        clock.finish();

        main.naviBar.selectTab(0);
        TestEnv.idle();
        HomePageFragment home = fragment(main, HomePageFragment.class);
        // The home tab then shows 0/20, a visible first bubble (the count of 20 was reset) and the
        // red-envelope dialog (the count of 24 was reset).
        assertEquals("今日打卡进度   0/20", home.home_page_top_tv.getText().toString());
        assertEquals(View.VISIBLE, home.one_coin_group.getVisibility());
        awaitDialog(RedEnvelopeGuaranteedDialog.class);
    }

    /** A new user's first look at the screen is logged once. */
    @Test
    public void firstClockIsLoggedOnce() {
        xm0.b("isNewUser", true);
        // Resuming a second time must not log the event again; exactly one matching Analytics
        // entry is expected.
        Robolectric.buildActivity(ClockActivity.class).setup().pause().resume();
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").stream()
                .filter(log -> log.msg.equals("event: g_user_first_clock")).count());
    }

    /** Taps a row and closes its coin dialog. */
    private static void tap(ClockActivity clock, int list, int position) {
        row(clock, list, position).findViewById(R.id.main_clock_button).performClick();
        // Cancels the coin dialog and idles, so the row has been redrawn before the next read.
        awaitDialog(GetGoldCoinsFourGuaranteedDialog.class).cancel();
        TestEnv.idle();
    }

    /**
     * Rows redrawn on the open screen once the clock moved on past a slot's start and past midnight:
     * the slot that opened can be tapped, the slot done the day before is no longer done, in the
     * list redrawn first and in the next.
     */
    @Test
    public void redrawnRowsFollowTheClock() {
        clockAt(12, 59);
        MainActivity main = startOnTab(0).get();
        ClockActivity clock = openClock(main);
        // Row 1/1 can be claimed at 12:59.
        tap(clock, 1, 1);
        clockAt(13, 1);
        TestEnv.nextDay();
        // At 13:01 on the next day, tapping 1/0 redraws list 1: row 1/1 is no longer done, and row
        // 1/2, which opened between 12:59 and 13:01, can be claimed.
        tap(clock, 1, 0);
        assertEquals("去补卡", state(clock, 1, 1));
        assertEquals("立即打卡", state(clock, 1, 2));
        clock.finish();

        clockAt(15, 59);
        clock = openClock(main);
        // The same check on list 2, around 16:00.
        tap(clock, 2, 1);
        clockAt(16, 1);
        TestEnv.nextDay();
        // the first list redrawn on the new day leaves the others to start their own day again
        tap(clock, 1, 0);
        // List 2 must still drop yesterday's done row, even though list 1 was redrawn first on
        // this day.
        tap(clock, 2, 0);
        assertEquals("去补卡", state(clock, 2, 1));
        assertEquals("立即打卡", state(clock, 2, 2));
    }

    /** Home and ClockActivity share the done slots, both ways, the 07:00 washing slot included. */
    @Test
    public void homeAndClockShareDoneSlots() {
        clockAt(6, 30);
        MainActivity main = startOnTab(0).get();
        HomePageFragment home = fragment(main, HomePageFragment.class);
        // At 06:30 the home check-in button claims row 0/0, and at 07:15, after the tab is
        // reopened, it claims row 0/1.
        click(home.redbook_btn);
        awaitDialog(GetGoldCoinsFourGuaranteedDialog.class).cancel();
        clockAt(7, 15);
        reopenHomeTab(home);
        click(home.redbook_btn);
        awaitDialog(GetGoldCoinsFourGuaranteedDialog.class).cancel();
        ClockActivity clock = openClock(main);
        assertEquals("done", state(clock, 0, 0));
        assertEquals("done", state(clock, 0, 1));
        // The screen reads both slots the home tab stored, and counts them as 2/20.
        assertEquals("今日打卡进度   2/20", progress(clock));
        clock.finish();

        clockAt(7, 45);
        clock = openClock(main);
        // At 07:45 row 0/2 is claimed on this screen, and the home tab must pick it up on its next
        // resume.
        row(clock, 0, 2).findViewById(R.id.main_clock_button).performClick();
        awaitDialog(GetGoldCoinsFourGuaranteedDialog.class).cancel();
        TestEnv.idle();
        clock.finish();
        reopenHomeTab(home);
        // The button moves on to the next slot, and the progress counts all three claims.
        assertEquals("看新闻打卡", home.home_page_top_btn_tv.getText().toString());
        assertEquals("今日打卡进度   3/20", home.home_page_top_tv.getText().toString());
        // Clears earlier toasts, so the check reads only this tap's toast: with the current slot
        // done, the button has nothing to claim.
        ShadowToast.reset();
        click(home.redbook_btn);
        assertEquals("还未到打卡时间", ShadowToast.getTextOfLatestToast());
    }
}
