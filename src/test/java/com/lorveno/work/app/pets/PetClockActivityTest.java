/*
 * Twenty clock-in rows are spread over four RecyclerViews. Each row shows a time window, a state
 * label and a clickable container. TestEnv fixes the wall clock and can move it to another day,
 * and SPStaticUtils preloads the stored day mark and progress count. Host.awaitDialog hands back
 * the dialog each tap opens, and PetSupport reads the paid coins and counts server records. The
 * tests cover row state by time, on-time and make-up claims, the box at 20/20, and how progress
 * resets on a new day.
 */
package com.lorveno.work.app.pets;

import static com.lorveno.work.app.pets.PetSupport.assertBetween;
import static com.lorveno.work.app.pets.PetSupport.claim;
import static com.lorveno.work.app.pets.PetSupport.coins;
import static com.lorveno.work.app.pets.PetSupport.records;
import static com.raldeto.playearn.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.qm0;
import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;
import com.lorveno.work.app.view.dialog.RedPacketDialog;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.talrarel.earnmoney.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** PetClockActivity, opened from the pets tab's pet_get_coin, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PetClockActivityTest {
    /**
     * Kept in a field so a test can drive the lifecycle of the opened screen later, as in
     * pause().resume().
     */
    private ActivityController<PetClockActivity> controller;

    @Before
    public void setUp() {
        TestEnv.server();
        Host.loadUser();
    }

    @After
    public void tearDown() {
        // Puts the real clock back so a time fixed here does not carry into other tests.
        TestEnv.restoreClock();
    }

    private PetClockActivity open() {
        controller = Robolectric.buildActivity(PetClockActivity.class, new Intent(Host.app(), PetClockActivity.class));
        // setup runs the activity up to resumed and visible; the idle that follows lets queued
        // work finish before any rows are read.
        controller.setup();
        TestEnv.idle();
        return controller.get();
    }

    /** The buttons of the 20 slots, in order (6 + 3 + 5 + 6 rows). */
    private static List<View> slots(PetClockActivity a) {
        List<View> slots = new ArrayList<>();
        // Rows are joined group by group, so indices 0-5, 6-8, 9-13 and 14-19 make up the four
        // groups, and 5, 8, 13 and 19 end them.
        for (RecyclerView list : new RecyclerView[]{a.home_clock_one_rv, a.home_clock_two_rv, a.home_clock_three_rv,
                a.home_clock_four_rv}) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Every row must be laid out, since an unbound position returns null and reading
                // its itemView would throw.
                slots.add(list.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        return slots;
    }

    private static String state(View slot) {
        return text(slot.findViewById(R.id.item_clock));
    }

    private static void tap(View slot) {
        // The tap goes to the row's container, whose enabled state the tests check, not to the
        // label.
        slot.findViewById(R.id.item_clock_ll).performClick();
    }

    @Test
    public void slotStateFollowsTheClock() {
        for (int[] clock : new int[][]{{5, 30}, {10, 20}, {23, 30}}) {
            TestEnv.clockAt(clock[0], clock[1]);
            // The time becomes an hhmm integer: 10:20 gives 1020, which compares directly with a
            // window such as "08:00-09:30" once it becomes 800 and 930.
            int now = clock[0] * 100 + clock[1];
            List<View> slots = slots(open());
            assertEquals(20, slots.size());
            for (View slot : slots) {
                String[] window = text(slot.findViewById(R.id.mContentTv)).replace(":", "").split("-");
                int start = Integer.parseInt(window[0]);
                // Up to 06:00 every row is 未开启, as is any row whose window has not started. At
                // 10:20 the window 08:00-09:30 gives 1020 > 930, so that row expects 补做任务.
                String expected = now <= 600 || now < start ? "未开启"
                        : now <= Integer.parseInt(window[1]) ? "立即完成" : "补做任务";
                assertEquals(expected, state(slot));
                // A row's button is enabled exactly when its label is anything other than 未开启.
                assertEquals(!"未开启".equals(expected), slot.findViewById(R.id.item_clock_ll).isEnabled());
            }
        }
    }

    @Test
    public void aSlotTapClaimsRaisesTheProgressAndTheGrownPetsPacketFollows() {
        TestEnv.clockAt(10, 20);
        // Three earlier pet tasks mean the two slot claims below add up to the fifth, which grows
        // the pet.
        for (int i = 0; i < 3; i++) {
            claim("pet_task", 100);
        }
        PetClockActivity a = open();
        assertEquals(Arrays.asList(6, 3, 5, 6), Arrays.asList(a.home_clock_one_rv.getAdapter().getItemCount(),
                a.home_clock_two_rv.getAdapter().getItemCount(), a.home_clock_three_rv.getAdapter().getItemCount(),
                a.home_clock_four_rv.getAdapter().getItemCount()));
        // The header counts only slot claims, so the three pet_task claims still leave it at 0/20.
        assertEquals("今日打卡进度   0/20", text(a.home_page_top_tv));
        tap(slots(a).get(5));
        GetGoldCoinsFourGuaranteedDialog onTime = Host.awaitDialog(GetGoldCoinsFourGuaranteedDialog.class);
        int coins = coins(onTime, "恭喜获得");
        assertBetween(100, 200, coins);
        assertEquals("今日打卡进度   1/20", text(a.home_page_top_tv));
        // A claimed row shows its second icon.
        assertEquals(View.VISIBLE, slots(a).get(5).findViewById(R.id.item_clock_iv_two).getVisibility());
        Host.playDoubleVideo(onTime);
        // After the double video the next dialog must show the same coin count as the first.
        assertEquals(coins, coins(Host.awaitDialog(GetGoldCoinsGuaranteedDialog.class), "恭喜获取"));
        // Dismissed so the next awaitDialog finds the make-up dialog and not this one.
        Host.awaitDialog(GetGoldCoinsGuaranteedDialog.class).dismiss();

        // At 10:20 the first row's window has passed, so tapping it is a make-up claim that pays
        // 50 to 100 coins.
        assertEquals("补做任务", state(slots(a).get(0)));
        tap(slots(a).get(0));
        GetGoldCoinsFourGuaranteedDialog makeUp = Host.awaitDialog(GetGoldCoinsFourGuaranteedDialog.class);
        assertBetween(50, 100, coins(makeUp, "恭喜获得"));
        assertEquals("今日打卡进度   2/20", text(a.home_page_top_tv));
        // The stored list for the first group must mark positions 0 and 5, the two rows claimed.
        assertEquals(Arrays.asList(true, false, false, false, false, true),
                new qm0(Host.app(), "ClockActivity_1").a("ClockActivity_1"));
        assertEquals(1, records("pet_makeup"));
        // the fifth task grew the pet: after the dialog's close its red packet opens and pays
        PetSupport.closeByUser(makeUp);
        RedPacketDialog packet = Host.awaitDialog(RedPacketDialog.class);
        packet.findViewById(R.id.coin_dialog_close).performClick();
        assertBetween(300, 500, coins(Host.awaitDialog(GetGoldCoinsGuaranteedDialog.class), "恭喜获得"));
        assertEquals(1, records("pet_redpacket"));
    }

    @Test
    public void theBoxOpensAtTwentyOfTwentyOnceADay() {
        TestEnv.clockAt(10, 20);
        // The day mark must match today; otherwise the stored count would read as an earlier day's
        // and reset, as aNewDayStartsTheListAgain shows.
        SPStaticUtils.put("currentDay_num_1", TestEnv.dayMark());
        // 19 stored means the single tap below brings progress to 20/20.
        SPStaticUtils.put("ProNum_1", 19);
        PetClockActivity a = open();
        a.home_box.performClick();
        TestEnv.idle();
        // At 19/20 a box tap shows no toast and opens nothing.
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(slots(a).get(5));
        Host.awaitDialog(GetGoldCoinsFourGuaranteedDialog.class).dismiss();
        assertEquals("今日打卡进度   20/20", text(a.home_page_top_tv));
        a.home_box.performClick();
        GetGoldCoinsGuaranteedDialog box = Host.awaitDialog(GetGoldCoinsGuaranteedDialog.class);
        assertEquals(500, coins(box, "恭喜获得"));
        Host.playDoubleVideo(box);
        assertEquals(500, coins(Host.awaitDialog(GetGoldCoinsGuaranteedDialog.class), "恭喜获取"));
        a.home_box.performClick();
        TestEnv.idle();
        // A third tap on the same day gives only the toast, and the server holds a single box
        // record.
        assertEquals("已领取今日金币奖励", ShadowToast.getTextOfLatestToast());
        assertEquals(1, records("box"));
    }

    @Test
    public void aNewDayStartsTheListAgain() {
        TestEnv.clockAt(10, 20);
        PetClockActivity a = open();
        tap(slots(a).get(5));
        Host.awaitDialog(GetGoldCoinsFourGuaranteedDialog.class).dismiss();
        // A row claimed on time shows an empty label.
        assertEquals("", state(slots(a).get(5)));
        // the screen stays open until the next day
        SPStaticUtils.put("currentDay_num_1", TestEnv.otherDay());
        controller.pause().resume();
        TestEnv.idle();
        assertEquals("今日打卡进度   0/20", text(a.home_page_top_tv));
        assertEquals("立即完成", state(slots(a).get(5)));
        assertEquals(Arrays.asList(false, false, false, false, false, false),
                new qm0(Host.app(), "ClockActivity_1").a("ClockActivity_1"));
    }

    @Test
    public void theScreenLeftOpenOverNightStartsEachGroupAgain() {
        // At 22:30 the last row of the fourth group is still within its window and every other
        // group's last row has passed.
        TestEnv.clockAt(22, 30);
        PetClockActivity a = open();
        int[] last = {5, 8, 13, 19};
        for (int slot : last) {
            tap(slots(a).get(slot));
            Host.awaitDialog(GetGoldCoinsFourGuaranteedDialog.class).dismiss();
            assertEquals(View.VISIBLE, slots(a).get(slot).findViewById(R.id.item_clock_iv_two).getVisibility());
        }
        // the next day at the same time the first row of each group, still shown as 补做任务, is tapped
        TestEnv.nextDay();
        for (int slot : new int[]{0, 6, 9, 14}) {
            tap(slots(a).get(slot));
            Host.awaitDialog(GetGoldCoinsFourGuaranteedDialog.class).dismiss();
        }
        for (int slot : last) {
            View row = slots(a).get(slot);
            // After the reset, slot 19 still falls within its window and reads 立即完成; the other
            // last rows are past and read 补做任务, each enabled with its second icon hidden.
            assertEquals(slot == 19 ? "立即完成" : "补做任务", state(row));
            assertEquals(View.GONE, row.findViewById(R.id.item_clock_iv_two).getVisibility());
            assertTrue(row.findViewById(R.id.item_clock_ll).isEnabled());
        }
    }

    @Test
    public void aBoxClaimThatFailsCanBeTriedAgainThatDay() {
        TestEnv.clockAt(10, 20);
        SPStaticUtils.put("currentDay_num_1", TestEnv.dayMark());
        SPStaticUtils.put("ProNum_1", 20);
        PetClockActivity a = open();
        // Saved so that the finally block puts the original address back even when the wait fails.
        String server = System.getProperty("playearn.server");
        System.setProperty("playearn.server", "http://127.0.0.1:9/");
        try {
            a.home_box.performClick();
            // String.valueOf turns a null into "null", so the wait can poll before any toast has
            // appeared.
            TestEnv.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("金币兑换失败"));
        } finally {
            System.setProperty("playearn.server", server);
        }
        // The retry on the same day must pay 500 and leave just one box record, so the failed
        // attempt did not mark the box as taken.
        a.home_box.performClick();
        assertEquals(500, coins(Host.awaitDialog(GetGoldCoinsGuaranteedDialog.class), "恭喜获得"));
        assertEquals(1, records("box"));
    }
}
