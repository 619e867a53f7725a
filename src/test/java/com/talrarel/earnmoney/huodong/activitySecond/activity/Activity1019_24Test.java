/*
 * Robolectric tests for the Activity1019_24 event page: its nine-slot wheel, draw chances, red
 * packet dialog, rule, prize and exchange buttons, and the dialog shown on back. A page is reached
 * either from the summer popup on tab 0 or through open(), which builds it with activity_id "1019"
 * and runs until nineWheelMap is set, the point at which the tests start reading its fields. Draws
 * made through di0.b().a act on the page's mActivitysInfo object, so a later page sees the used
 * chances and the changed event.c.
 */
package com.talrarel.earnmoney.huodong.activitySecond.activity;

import static com.raldeto.playearn.Host.showing;
import static com.raldeto.playearn.TestEnv.click;
import static com.talrarel.earnmoney.EarnFlow.runUntil;
import static com.talrarel.earnmoney.EarnFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdtracker.di0;
import com.bytedance.bdtracker.pz;
import com.bytedance.bdtracker.qi0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.xm0;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.talrarel.earnmoney.EarnFlow;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.huodong.summerDialog.ActivityRuleDialog;
import com.talrarel.earnmoney.huodong.summerDialog.PrizeRecordDialog;
import com.talrarel.earnmoney.huodong.summerDialog.SummerEnterTipsDialog;
import com.talrarel.earnmoney.huodong.summerDialog.SummerNoStartDialog;
import com.talrarel.earnmoney.huodong.summerDialog.TurnRedpacketDialog;
import com.talrarel.earnmoney.view.BackDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Activity1019_24Test {
    /**
     * One day in milliseconds, 86,400,000, used to move event.c.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() {
        TestEnv.server();
    }

    /** The summer popup opens the event; a draw stops the wheel on the prize, then the red packet. */
    @Test
    public void popupOpensEventAndDrawStopsWheelOnPrize() {
        EarnFlow.userInGroup("B");
        // Marks the first-start gift as already taken, so that the popup shown on tab 0 is the
        // summer one.
        pz.b(RuntimeEnvironment.getApplication(), "first_enter_aiheshui", false); // gift taken on an earlier start
        Host.startOnTab(0);
        showing(SummerEnterTipsDialog.class).findViewById(R.id.summer_enter_go).performClick();
        Intent intent = started(Activity1019_24.class);
        assertEquals("1019", intent.getStringExtra("activity_id"));
        Activity1019_24 act = Robolectric.buildActivity(Activity1019_24.class, intent).setup().get();
        // The wheel data arrives after the page's requests; its fields hold nothing usable until
        // nineWheelMap is set.
        runUntil(() -> act.nineWheelMap != null);
        assertEquals("12", act.summerLotteryChanceTextView.getText().toString());
        assertEquals(10, ((RecyclerView) act.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        assertEquals(Activity1019_24.phoneHead.length, act.luckyUserScroll.getAdapter().getItemCount());
        assertEquals("CASHCOUPON", act.summerNineWheel.getSlotType(1));
        assertTrue(act.exchangeTimeTextView.getText().toString().endsWith("开启兑奖"));

        // The first click starts the spin and the second stops it; the wheel lands on the prize
        // and then the red packet dialog opens.
        click(act.nineWheelGo);
        runUntil(() -> act.summerNineWheel.isGameRunning());
        click(act.nineWheelGo);
        runUntil(() -> showing(TurnRedpacketDialog.class) != null);
        // One draw takes the chances from 12 to 11, and di0.b().a for the event now returns 1.
        assertEquals("11", act.summerLotteryChanceTextView.getText().toString());
        assertEquals(1, di0.b().a(act.mActivitysInfo));
        String award = act.cAward;
        // Coin awards and CASHCOUPON share the CASHCOUPON slot, so an award containing "COIN" is
        // expected there; any other award is expected on its own slot.
        String expected = award.contains("COIN") || award.equals("CASHCOUPON") ? "CASHCOUPON" : award;
        assertEquals(expected, act.summerNineWheel.getSlotType(selectedSlot(act)));

        showing(TurnRedpacketDialog.class).findViewById(R.id.summer_redpacket_close).performClick();
        TestEnv.idle();
        assertFalse(act.wheelIsRun);
        // Closing the red packet stops the wheel and shows an interstitial ad.
        assertTrue(Host.shownText().contains("插屏广告"));
    }

    /** A coin red packet's button plays a rewarded video. */
    @Test
    public void coinRedPacketPlaysVideo() {
        Activity1019_24 act = open();
        // 88 with true gives a coin red packet, labelled "88金币".
        act.showRedPacketDialog(88, true);
        TurnRedpacketDialog dialog = showing(TurnRedpacketDialog.class);
        assertEquals("88金币", ((TextView) dialog.findViewById(R.id.summer_redpacket_amount)).getText().toString());
        dialog.findViewById(R.id.summer_redpacket_button).performClick();
        runUntil(() -> Host.shownText().contains("激励视频播放中"));
    }

    /** Group A's wheel shows the first coin prize and each prize drawn; the guards: today's limit, not started, ended; at the limit back leaves. */
    @Test
    public void groupAWheelAndDrawGuards() {
        EarnFlow.userInGroup("A");
        Activity1019_24 probe = open();
        // For group A, slot 1 shows the first coin prize instead of the CASHCOUPON that group B
        // sees.
        assertEquals(probe.coinAwards.get(0), probe.summerNineWheel.getSlotType(1));
        qi0 event = probe.mActivitysInfo;
        List<String> awards = new ArrayList<>();
        // Twelve draws, each waiting for its callback before the next, use up the day's chances,
        // so the page opened afterwards shows "0".
        for (int i = 1; i <= 12; i++) {
            di0.b().a((award, open) -> awards.add(award), event);
            int n = i;
            runUntil(() -> awards.size() == n);
        }
        for (String award : awards) { // the wheel shows each drawn prize; the coins share the first coin's slot
            assertTrue(award, probe.summerNineWheel.indexOf(award.contains("COIN") ? probe.coinAwards.get(0) : award) >= 0);
        }
        Activity1019_24 act = open();
        assertEquals("0", act.summerLotteryChanceTextView.getText().toString());
        click(act.nineWheelGo);
        assertEquals("今日抽奖次数已达上限，明天再来吧～", ShadowToast.getTextOfLatestToast());

        // event.c is saved, set a day ahead to get the not-started dialog, then five days back to
        // get the ended toast, and restored.
        long start = event.c;
        event.c = System.currentTimeMillis() + DAY;
        click(act.nineWheelGo);
        SummerNoStartDialog notStarted = showing(SummerNoStartDialog.class);
        assertTrue(((TextView) notStarted.findViewById(R.id.summer_no_start_time_desc)).getText().toString().startsWith("抽奖时间"));
        notStarted.dismiss();
        event.c = System.currentTimeMillis() - 5 * DAY;
        click(act.nineWheelGo);
        assertEquals("活动已经结束，去下方兑奖吧～!", ShadowToast.getTextOfLatestToast());
        event.c = start;

        // With no draws left, back finishes the page without BackDialog.
        act.onBackPressed();
        assertNull(showing(BackDialog.class));
        assertTrue(act.isFinishing());
    }

    /** Rules, my prizes, go to exchange; leaving with draws left asks to stay first. */
    @Test
    public void rulesPrizesExchangeAndStayDialog() {
        Activity1019_24 act = open();
        click(act.findViewById(R.id.summer_rule));
        assertEquals(act.mActivitysInfo.b,
                ((TextView) showing(ActivityRuleDialog.class).findViewById(R.id.summer_rule_content)).getText().toString());
        showing(ActivityRuleDialog.class).dismiss();
        click(act.findViewById(R.id.summer_reward));
        assertEquals("还没有奖品，快去抽奖吧～",
                ((TextView) showing(PrizeRecordDialog.class).findViewById(R.id.summer_prize_record_list)).getText().toString());
        showing(PrizeRecordDialog.class).dismiss();
        click(act.findViewById(R.id.summer_exchange));
        // The exchange button scrolls the page down to the exchange part.
        assertTrue(act.scrollview.getScrollY() > 0);

        // With draws left, back asks first: stay keeps the page, leave finishes it.
        act.onBackPressed();
        showing(BackDialog.class).findViewById(R.id.back_dialog_stay).performClick();
        assertFalse(act.isFinishing());
        act.onBackPressed();
        showing(BackDialog.class).findViewById(R.id.back_dialog_leave).performClick();
        assertTrue(act.isFinishing());
    }

    /** The event page as the popup opens it, after the start's config request (money mode on). */
    private static Activity1019_24 open() {
        // The user is loaded and sp_show_ad_open_id set only when vl0.b() is still null, so a test
        // that started the app itself keeps its own state.
        if (vl0.b() == null) {
            Host.loadUser();
            xm0.b("sp_show_ad_open_id", true);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity1019_24.class).putExtra("activity_id", "1019");
        Activity1019_24 act = Robolectric.buildActivity(Activity1019_24.class, intent).setup().get();
        runUntil(() -> act.nineWheelMap != null);
        return act;
    }

    /**
     * Index of the first selected wheel child, or -1 when none is selected.
     */
    private static int selectedSlot(Activity1019_24 act) {
        for (int i = 0; i < act.summerNineWheel.getChildCount(); i++) {
            if (act.summerNineWheel.getChildAt(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }
}
