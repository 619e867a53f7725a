/*
 * Opens the scratch card from two places in MainActivity's tab 3: the direct start button, and the
 * pet button through MainProfitActivity's action. It then checks the card's coin total, that a
 * finger drag is drawn as erasure on the coating's mask canvas, and that the tip dialog and the
 * back button work. Robolectric only records started intents, so each one is read with
 * EarnFlow.started and built into an activity by hand.
 */
package com.talrarel.earnmoney.activities;

import static com.raldeto.playearn.TestEnv.click;
import static com.talrarel.earnmoney.EarnFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.bdtracker.vl0;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.ui.MainActivity;
import com.talrarel.earnmoney.EarnFlow;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.view.ScratchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
public class ScratchCardActivityTest {

    @Before
    public void setUp() {
        TestEnv.server();
    }

    /** The scratch tab and the pets tab's entry page lead to the card; a finger wipes the coating; tip and back. */
    @Test
    public void scratchTabAndEntryPageOpenCardThatScratches() {
        MainActivity main = Host.startOnTab(3).get();
        // The buttons are clicked only once vl0.a() has reached 3000, the same figure the card
        // later shows as its total.
        EarnFlow.runUntil(() -> vl0.a() == 3000);
        click(main.findViewById(R.id.main_da_care_start));
        // started() drains the queue of started intents, so the next lookup only sees starts made
        // after this point.
        started(ScratchCardActivity.class);
        click(main.findViewById(R.id.iv_pet_gua));
        MainProfitActivity entry = Robolectric.buildActivity(MainProfitActivity.class, started(MainProfitActivity.class)).setup().get();
        click(entry.findViewById(R.id.plain_screen_action));
        ScratchCardActivity card = Robolectric.buildActivity(ScratchCardActivity.class, started(ScratchCardActivity.class)).setup().get();
        TestEnv.idle();
        assertEquals("3000", card.totalGoldIcon.getText().toString());

        ScratchView coat = card.mScratchTopView;
        // The drag runs along the coating's vertical middle from x 10 to x 110, so the bounds of
        // the wiped path must cover at least that line.
        int y = coat.getHeight() / 2;
        touch(coat, MotionEvent.ACTION_DOWN, 10, y);
        touch(coat, MotionEvent.ACTION_MOVE, 60, y);
        touch(coat, MotionEvent.ACTION_UP, 110, y);
        ShadowLegacyCanvas mask = Shadow.extract(coat.maskCanvas);
        int n = mask.getPathPaintHistoryCount();
        // Compares the Xfermode objects by identity: the last path drawn on the mask must use the
        // same transfer mode as erasePaint.
        assertSame(coat.erasePaint.getXfermode(), mask.getDrawnPathPaint(n - 1).getXfermode());
        RectF wiped = new RectF();
        mask.getDrawnPath(n - 1).computeBounds(wiped, true);
        assertTrue(wiped.left <= 10 && wiped.right >= 110 && wiped.top <= y && wiped.bottom >= y);
        // After the drag, the hand hint must be hidden.
        assertEquals(View.GONE, card.handIconIv.getVisibility());

        click(card.tipIv);
        AlertDialog tip = Host.showing(AlertDialog.class);
        assertEquals(card.getString(R.string.scratch_card_tip),
                ((TextView) tip.findViewById(android.R.id.message)).getText().toString());
        tip.dismiss();
        click(card.backIv);
        assertTrue(card.isFinishing());
    }

    /**
     * Sends one synthetic touch event straight to the view, with both its down time and its event
     * time set to now; obtain() hands out pooled events, so each one is recycled after dispatch.
     */
    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
