package com.raldeto.playearn.ui.home;

import static org.junit.Assert.assertEquals;

import com.bytedance.bdtracker.dx0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.wk0;
import com.raldeto.playearn.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The server's claim rules through ClockActivity's callbacks, sent as its slot and box taps send them: a claim,
 * doubling it once, and the day's limit. (A repeated claim, -7, goes through MainActivity's gift: MainActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ServerClaimsTest {

    @Test
    public void claimDoubleOnceAndDailyLimit() {
        TestEnv.server();
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        wk0.c().a(clock, dx0.c(), 150, 0, new FloatExchangeCallback(clock, 150, clock, dx0.c()));
        TestEnv.idleUntil(() -> vl0.a() == 150);

        clock.exchangeFloatCoinExt(clock, dx0.c(), "sp_open_crad_task_id");
        TestEnv.idleUntil(() -> vl0.a() == 300);
        clock.exchangeFloatCoinExt(clock, dx0.c(), "sp_open_crad_task_id");
        TestEnv.idleUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("今日金币已领完", ShadowToast.getTextOfLatestToast());

        // The box may be claimed three times a day: the fourth is over the limit, and nothing more was booked.
        for (int i = 1; i <= 4; i++) {
            wk0.c().a(clock, dx0.a(), 500, 0, new BoxExchangeCallback(clock, 500, clock, dx0.a()));
            int balance = 300 + 500 * i;
            TestEnv.idleUntil(() -> vl0.a() == balance || ShadowToast.shownToastCount() == 2);
        }
        assertEquals(1800, vl0.a());
        assertEquals("今日金币已领完", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
