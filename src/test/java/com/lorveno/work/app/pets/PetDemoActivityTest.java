/*
 * Opens PetDemoActivity through an explicit intent at a clock of 10:20 after loading the user,
 * then walks one session on it: a bubble claim, the timed task claim and its x2, the coin button
 * and the back button. setUp starts the test server before the test, and tearDown undoes
 * TestEnv.clockAt so the fixed time does not reach later tests. The last check ties the titles of
 * both dialogs to vl0.a(), so both claims must be booked by the time the activity finishes.
 */
package com.lorveno.work.app.pets;

import static com.lorveno.work.app.pets.PetSupport.coins;
import static com.raldeto.playearn.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.vl0;
import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.talrarel.earnmoney.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PetDemoActivity, run by its intent, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PetDemoActivityTest {

    @Before
    public void setUp() {
        TestEnv.server();
    }

    @After
    public void tearDown() {
        TestEnv.restoreClock();
    }

    @Test
    public void theDemoScreenShowsThePetAndItsClaimsWork() {
        // At 10:20 the current slot is the one that started at 10:00, so the task button reads
        // "喂水" with "10:00"; once it is claimed, the next slot "喂食" at "11:00" is shown.
        TestEnv.clockAt(10, 20);
        Host.loadUser();
        Intent intent = new Intent(Host.app(), PetDemoActivity.class);
        // Fails at once if the manifest does not declare the activity, before Robolectric tries to
        // build it.
        assertNotNull(Host.app().getPackageManager().resolveActivity(intent, 0));
        PetDemoActivity demo = Robolectric.buildActivity(PetDemoActivity.class, intent).setup().get();
        // The level text only appears after the server's answer is handled, so the test idles
        // until it matches instead of asserting straight away.
        TestEnv.idleUntil(() -> text(demo.home_page_top_tv).equals("当前为1级宠物"));
        assertEquals(View.VISIBLE, demo.coin_detail_back.getVisibility());
        assertEquals(View.GONE, demo.iv_pet_cai.getVisibility());
        assertEquals("喂水", text(demo.im_text));
        assertEquals("10:00", text(demo.next_time));

        // The label is read before the tap so the dialog title can be compared with the amount the
        // user saw.
        int shown = Integer.parseInt(text(demo.third_coin_tv));
        demo.third_coin_group.performClick();
        GetGoldCoinsGuaranteedDialog bubble = Host.awaitDialog(GetGoldCoinsGuaranteedDialog.class);
        assertEquals(shown, coins(bubble, "恭喜获得"));
        assertEquals(View.INVISIBLE, demo.third_coin_group.getVisibility());
        // The daily bubble counter for user 1 goes from 0 to 1 with this single claim.
        assertEquals(1, SPStaticUtils.getInt("sp_float_coin_suspension_times_1"));
        bubble.dismiss();

        demo.ln_task.performClick();
        GetGoldCoinsFourGuaranteedDialog task = Host.awaitDialog(GetGoldCoinsFourGuaranteedDialog.class);
        assertEquals("喂食", text(demo.im_text));
        assertEquals("11:00", text(demo.next_time));
        assertEquals(1, SPStaticUtils.getInt("ProNum_1"));
        // this screen's x2 only closes its dialog
        int balance = vl0.a();
        // vl0.a() is read before the video and compared after it, so any coins booked by the x2
        // here would break the equality.
        Host.playDoubleVideo(task);
        assertFalse(task.isShowing());
        assertEquals(balance, vl0.a());

        demo.findViewById(R.id.pet_get_coin).performClick();
        // Host.nextStarted skips intents aimed at the WeChat package, so the first one left must
        // be the clock screen.
        assertEquals(PetClockActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // Lets the queued work finish before the back tap.
        TestEnv.idle();
        demo.coin_detail_back.performClick();
        assertTrue(demo.isFinishing());
        // Example: a bubble of 35 and a task of 150 must leave vl0.a() at 185, with nothing added
        // by the x2.
        assertEquals(coins(bubble, "恭喜获得") + coins(task, "恭喜获得"), vl0.a());
    }
}
