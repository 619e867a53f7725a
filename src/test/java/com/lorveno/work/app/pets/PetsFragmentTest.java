/*
 * Drives the pets tab of MainActivity as a first-start user reaches it, using the test server, and
 * checks what it shows and what each tap records. Each test first stores any preference or list
 * state it needs, then calls start(), which goes through consent and waits for the level text.
 * After that, resume() (pause then resume of the same controller) makes the tab read its state
 * again. Claims made through PetSupport.claim and counts read through PetSupport.records go to the
 * server directly, so they show what the tab must pick up or what it sent. The clock set by
 * TestEnv.clockAt is undone in tearDown.
 */
package com.lorveno.work.app.pets;

import static com.lorveno.work.app.pets.PetSupport.assertBetween;
import static com.lorveno.work.app.pets.PetSupport.claim;
import static com.lorveno.work.app.pets.PetSupport.coins;
import static com.lorveno.work.app.pets.PetSupport.records;
import static com.raldeto.playearn.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.dx0;
import com.bytedance.bdtracker.nl0;
import com.bytedance.bdtracker.qm0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.wk0;
import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;
import com.lorveno.work.app.view.dialog.RedPacketDialog;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.ui.MainActivity;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.activities.GuessIdiomHomeActivity;
import com.talrarel.earnmoney.activities.LuckyTurntableActivity;
import com.talrarel.earnmoney.activities.MainHomeActivity;
import com.talrarel.earnmoney.activities.MainProfitActivity;
import com.talrarel.earnmoney.activities.WithDrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The pets tab (tab 1, where the app opens after consent), with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PetsFragmentTest {
    /**
     * Set only by start(), so resume() and the midnight test must run after it.
     */
    private ActivityController<MainActivity> main;
    /**
     * The tab's fragment, found among MainActivity's fragments once start() has reached tab 1.
     */
    private PetsFragment pets;

    @Before
    public void setUp() {
        TestEnv.server();
    }

    @After
    public void tearDown() {
        TestEnv.restoreClock();
    }

    /**
     * Preferences and claims must be in place before this call, since the tab reads them while it
     * opens; the wait ends once the level text has arrived from the server.
     */
    private void start() {
        main = Host.startOnTab(1);
        assertEquals(1, main.get().viewPager.getCurrentItem());
        pets = Host.fragment(main.get(), PetsFragment.class);
        TestEnv.idleUntil(() -> text(pets.home_page_top_tv).startsWith("当前为"));
    }

    /**
     * Pausing and resuming the same controller makes the tab refresh without building a new
     * activity.
     */
    private void resume() {
        main.pause().resume();
        TestEnv.idle();
    }

    /**
     * The four bubble groups in order one to four, for checks that apply to all of them.
     */
    private View[] bubbles() {
        return new View[]{pets.one_coin_group, pets.second_coin_group, pets.third_coin_group, pets.four_coin_group};
    }

    @Test
    public void statusShowsThePetTheBalanceAndTheGroup() {
        claim("pet_task", 150);
        claim("pet_task", 150);
        start();
        assertEquals("当前为1级宠物", text(pets.home_page_top_tv));
        // Two earlier claims at 20 each, as PetSupport.claim notes, give 40 on both the bar and
        // its label; the 150 coins do not enter it.
        assertEquals(40, pets.home_page_top_rb.getProgress());
        assertEquals("40", text(pets.pet_pro));
        assertEquals(R.drawable.pets_pig, shadowOf(pets.im_pet.getDrawable()).getCreatedFromResId());
        // the novice gift pack books its coins and posts "myPetCoin"
        TestEnv.idleUntil(() -> vl0.a() >= 3300 && text(pets.my_pet_coin).equals(String.valueOf(vl0.a())));
        // an account that logged in first today is shown the smaller estimate
        assertBetween(180000, 190000, Integer.parseInt(text(pets.yugu_profit)));
        // Changing vl0.b().h and resuming makes the tab work out the estimate again, which must
        // then fall in the larger range.
        vl0.b().h = "2020-01-02 08:00:00";
        resume();
        assertBetween(460000, 470000, Integer.parseInt(text(pets.yugu_profit)));
        String[] group = {null};
        // The group is asked for directly through wk0 and the test waits for the callback, so the
        // expected visibility follows whatever group the server gives; only "B" shows
        // yingchang_rl.
        wk0.c().a(Host.app(), new wk0.s0() {
            @Override
            public void a(nl0 data) {
                group[0] = data.c.a;
            }
        });
        TestEnv.idleUntil(() -> group[0] != null);
        assertEquals("B".equals(group[0]) ? View.VISIBLE : View.GONE, pets.yingchang_rl.getVisibility());
    }

    @Test
    public void aBubbleTapClaimsItsCoinsAndItComesBackAfterFiveMinutes() {
        start();
        // Each of the four bubbles starts with an amount from 20 to 80.
        for (View tv : new View[]{pets.one_coin_tv, pets.second_coin_tv, pets.third_coin_tv, pets.four_coin_tv}) {
            assertBetween(20, 80, Integer.parseInt(text(tv)));
        }
        int shown = Integer.parseInt(text(pets.second_coin_tv));
        pets.second_coin_group.performClick();
        GetGoldCoinsGuaranteedDialog dialog = Host.awaitDialog(GetGoldCoinsGuaranteedDialog.class);
        assertEquals(shown, coins(dialog, "恭喜获得"));
        // A bubble claim's dialog offers the video, shown by its badge.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.coin_dialog_video_badge).getVisibility());
        assertEquals(View.INVISIBLE, pets.second_coin_group.getVisibility());
        // Only the tapped bubble hides; the others stay tappable.
        assertEquals(View.VISIBLE, pets.one_coin_group.getVisibility());
        assertEquals(1, SPStaticUtils.getInt("sp_float_coin_suspension_times_1"));
        // One tap sends exactly one claim of the task dx0.i() to the server.
        assertEquals(1, records(dx0.i()));
        // A resume right after the claim does not bring the bubble back yet.
        resume();
        assertEquals(View.INVISIBLE, pets.second_coin_group.getVisibility());
        // Both stored times are moved back five minutes so the next resume sees the wait as over;
        // the last check shows the resume then writes sp_first_coin_time_control_1 again with a
        // newer time.
        long fiveMinutesAgo = System.currentTimeMillis() - 5 * 60 * 1000;
        SPStaticUtils.put("sp_last_suspension_coin_time_1", fiveMinutesAgo);
        SPStaticUtils.put("sp_first_coin_time_control_1", fiveMinutesAgo);
        resume();
        assertEquals(View.VISIBLE, pets.second_coin_group.getVisibility());
        assertTrue(SPStaticUtils.getLong("sp_first_coin_time_control_1") > fiveMinutesAgo);
    }

    @Test
    public void bubblesStopAtTheDailyCap() {
        // The day mark is set to today so start() does not reset the counter; at 27, one more
        // claim reaches the cap of 28.
        SPStaticUtils.put("currentDay_num_1", TestEnv.dayMark());
        SPStaticUtils.put("sp_float_coin_suspension_times_1", 27);
        start();
        pets.one_coin_group.performClick();
        Host.awaitDialog(GetGoldCoinsGuaranteedDialog.class);
        assertEquals(28, SPStaticUtils.getInt("sp_float_coin_suspension_times_1"));
        // Once the counter is at 28, a further tap gets only the cap toast.
        pets.third_coin_group.performClick();
        TestEnv.idle();
        assertEquals("每天悬浮金币可玩上限28次已满", ShadowToast.getTextOfLatestToast());
        // The times are cleared so the five-minute wait cannot be what keeps the bubbles hidden;
        // after the resume they stay hidden because of the cap alone.
        SPStaticUtils.put("sp_last_suspension_coin_time_1", 0L);
        SPStaticUtils.put("sp_first_coin_time_control_1", 0L);
        resume();
        for (View bubble : bubbles()) {
            assertEquals(View.INVISIBLE, bubble.getVisibility());
        }
        // Only the claim made below the cap reached the server.
        assertEquals(1, records(dx0.i()));
    }

    @Test
    public void aNewDayResetsTheCountsAndTheCheckIns() {
        // A mark from another day makes start() treat today as new, with the counters at their
        // maximums so the reset is visible.
        SPStaticUtils.put("currentDay_num_1", TestEnv.otherDay());
        SPStaticUtils.put("sp_float_coin_suspension_times_1", 28);
        SPStaticUtils.put("ProNum_1", 9);
        // Fills both qm0 lists before start() so their reset can be seen: one finished task and
        // six true flags.
        new qm0(Host.app(), "Select_Btn_Pet").a("Select_Btn_Pet", Collections.singletonList("叫醒"));
        new qm0(Host.app(), "ClockActivity_1").a("ClockActivity_1", Arrays.asList(true, true, true, true, true, true));
        start();
        assertEquals(TestEnv.dayMark(), SPStaticUtils.getInt("currentDay_num_1"));
        assertEquals(0, SPStaticUtils.getInt("sp_float_coin_suspension_times_1"));
        assertEquals(0, SPStaticUtils.getInt("ProNum_1"));
        assertTrue(new qm0(Host.app(), "Select_Btn_Pet").a("Select_Btn_Pet").isEmpty());
        assertEquals(Arrays.asList(false, false, false, false, false, false),
                new qm0(Host.app(), "ClockActivity_1").a("ClockActivity_1"));
        // After the reset all four bubbles show again, even though the stored count had reached
        // the cap.
        for (View bubble : bubbles()) {
            assertEquals(View.VISIBLE, bubble.getVisibility());
        }
    }

    @Test
    public void theTimedTaskClaimsItsSlotThenTheGrownPetsRedPacketOpens() {
        // Four earlier claims, at 20 each, put the progress at 80 before the tab opens.
        TestEnv.clockAt(10, 20);
        for (int i = 0; i < 4; i++) {
            claim("pet_task", 100);
        }
        start();
        assertEquals("喂水", text(pets.im_text));
        assertEquals("10:00", text(pets.next_time));
        // need_task reads "6次" before the timed claim and "5次" after it, while ProNum_1 goes from
        // 0 to 1.
        assertEquals("6次", text(pets.need_task));
        pets.ln_task.performClick();
        GetGoldCoinsFourGuaranteedDialog dialog = Host.awaitDialog(GetGoldCoinsFourGuaranteedDialog.class);
        // The timed task pays between 100 and 200 coins.
        assertBetween(100, 200, coins(dialog, "恭喜获得"));
        assertEquals("喂食", text(pets.im_text));
        assertEquals("11:00", text(pets.next_time));
        assertEquals("5次", text(pets.need_task));
        assertEquals(1, SPStaticUtils.getInt("ProNum_1"));
        // The finished-task list holds only the name of the slot just claimed.
        List<String> done = new qm0(Host.app(), "Select_Btn_Pet").a("Select_Btn_Pet");
        assertEquals(Collections.singletonList("喂水"), done);
        // A second tap in the same slot is refused with the toast and opens no new dialog.
        TestEnv.idle();
        pets.ln_task.performClick();
        assertEquals("还未到做任务时间", ShadowToast.getTextOfLatestToast());
        // the fifth task grew the pet: after the dialog's close the pet is read again
        PetSupport.closeByUser(dialog);
        // Closing the task dialog triggers the red packet, and the level and image then show the
        // grown pet.
        Host.awaitDialog(RedPacketDialog.class);
        assertEquals("当前为2级宠物", text(pets.home_page_top_tv));
        assertEquals(R.drawable.pet_success, shadowOf(pets.im_pet.getDrawable()).getCreatedFromResId());
        // an hour later the tab shows the task of that hour with its own start time
        TestEnv.clockAt(11, 20);
        // At 11:20 the slot from 11:00 is current and, with nothing claimed in it, need_task reads
        // "6次" again.
        resume();
        assertEquals("喂食", text(pets.im_text));
        assertEquals("11:00", text(pets.next_time));
        assertEquals("6次", text(pets.need_task));
        // 22:30 falls in the slot that started at 22:00.
        TestEnv.clockAt(22, 30);
        resume();
        assertEquals("哄睡", text(pets.im_text));
        assertEquals("22:00", text(pets.next_time));
    }

    @Test
    public void theButtonsOpenTheirScreens() {
        start();
        Object[][] buttons = {{R.id.pet_tixian, WithDrawActivity.class}, {R.id.pet_get_coin, PetClockActivity.class},
                {R.id.iv_pet_cai, GuessIdiomHomeActivity.class}, {R.id.iv_pet_gua, MainProfitActivity.class},
                {R.id.iv_pet_ling, LuckyTurntableActivity.class}, {R.id.iv_pet_ying, MainHomeActivity.class}};
        // Drains every intent started while opening, so the first intent after each tap is that
        // button's own.
        while (Host.nextStarted() != null) {
            TestEnv.idle();
        }
        for (Object[] b : buttons) {
            TestEnv.idle();
            // Each button must start its own screen, and the manifest must be able to resolve that
            // intent.
            pets.getView().findViewById((Integer) b[0]).performClick();
            Intent next = Host.nextStarted();
            assertEquals(((Class<?>) b[1]).getName(), next.getComponent().getClassName());
            assertTrue(Host.app().getPackageManager().resolveActivity(next, 0) != null);
        }
        TestEnv.idle();
        // This button opens one of four screens chosen at random, so only membership is checked.
        pets.getView().findViewById(R.id.ling_pet_coin).performClick();
        String random = Host.nextStarted().getComponent().getClassName();
        assertTrue(random, Arrays.asList(MainHomeActivity.class.getName(), GuessIdiomHomeActivity.class.getName(),
                LuckyTurntableActivity.class.getName(), MainProfitActivity.class.getName()).contains(random));
    }

    @Test
    public void theRedPacketPaysOnceByVideoOrByClose() {
        start();
        // The same round runs twice, first paid by video and then by the close button; five fresh
        // claims per round grow the pet again so a new packet is offered.
        for (boolean video : new boolean[]{true, false}) {
            for (int i = 0; i < 5; i++) {
                claim("pet_task", 100);
            }
            // The count of dx0.f() claims before the payout; it must rise by exactly one whichever
            // way the packet is closed.
            int before = records(dx0.f());
            // Calls getPetTime directly so the pet is read again without a resume.
            pets.getPetTime();
            RedPacketDialog packet = Host.awaitDialog(RedPacketDialog.class);
            if (video) {
                Host.playDoubleVideo(packet);
            } else {
                packet.findViewById(R.id.coin_dialog_close).performClick();
            }
            TestEnv.idleUntil(() -> !packet.isShowing());
            GetGoldCoinsGuaranteedDialog paid = Host.awaitDialog(GetGoldCoinsGuaranteedDialog.class);
            assertBetween(300, 500, coins(paid, "恭喜获得"));
            // The paid dialog hides its video layout, so no second x2 is offered.
            assertEquals(View.GONE, paid.findViewById(R.id.coin_dialog_video_layout).getVisibility());
            assertEquals(before + 1, records(dx0.f()));
            // Dismissed so the next round's awaitDialog, which returns the newest dialog still
            // showing, cannot pick this one.
            paid.dismiss();
        }
    }

    @Test
    public void eachX2DoublesTheRecordedClaimOnce() {
        TestEnv.clockAt(10, 20);
        start();
        pets.four_coin_group.performClick();
        GetGoldCoinsGuaranteedDialog bubble = Host.awaitDialog(GetGoldCoinsGuaranteedDialog.class);
        int coins = coins(bubble, "恭喜获得");
        int balance = vl0.a();
        // The x2 closes the bubble dialog and opens a second one titled "恭喜获取" with the same
        // amount; for example, 40 coins on a vl0.a() of 3300 give 3340.
        Host.playDoubleVideo(bubble);
        assertTrue(!bubble.isShowing());
        GetGoldCoinsGuaranteedDialog doubled = Host.awaitDialog(GetGoldCoinsGuaranteedDialog.class);
        assertEquals(coins, coins(doubled, "恭喜获取"));
        assertEquals(balance + coins, vl0.a());
        doubled.dismiss();
        // Repeats the double exchange for the same task and key; the server answers with the
        // toast, and vl0.a() must not move.
        pets.exchangeFloatCoinExt(dx0.i(), "sp_home_float_double_task_id");
        TestEnv.idleUntil(() -> "今日金币已领完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(balance + coins, vl0.a());

        TestEnv.idle();
        pets.ln_task.performClick();
        GetGoldCoinsFourGuaranteedDialog task = Host.awaitDialog(GetGoldCoinsFourGuaranteedDialog.class);
        // Unlike PetDemoActivity, the task's x2 on this tab opens a doubled dialog with the same
        // amount.
        coins = coins(task, "恭喜获得");
        Host.playDoubleVideo(task);
        assertTrue(!task.isShowing());
        assertEquals(coins, coins(Host.awaitDialog(GetGoldCoinsGuaranteedDialog.class), "恭喜获取"));
    }

    @Test
    public void aTaskPaidPastMidnightLeavesTheDaysProgressAtZero() {
        // At 23:30 an hour's shift crosses midnight.
        TestEnv.clockAt(23, 30);
        start();
        pets.ln_task.performClick();
        // the tab is shown again an hour later, on the next day, before the claim's answer comes
        TimeZone.setDefault(new SimpleTimeZone(TimeZone.getDefault().getRawOffset() + 3600 * 1000, "NextDay"));
        // The resume happens before awaitDialog idles the looper, so the tab reads the new day
        // before the claim's answer is handled.
        main.pause().resume();
        Host.awaitDialog(GetGoldCoinsFourGuaranteedDialog.class);
        // The answer from the earlier day must not raise the new day's progress above 0.
        assertEquals(0, SPStaticUtils.getInt("ProNum_1"));
    }
}
