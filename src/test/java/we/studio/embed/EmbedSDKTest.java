package we.studio.embed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.bytedance.bdtracker.ReportConfig;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.talrarel.earnmoney.activities.WithDrawActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EmbedSDKTest {

    @Before
    public void setUp() {
        TestEnv.server();
    }

    /**
     * The Application started EmbedSDK; an interstitial the withdraw screen shows starts the
     * early-click timer, a click on it the bounce timer, and coming back to the app ends that and
     * starts the engagement timer.
     */
    @Test
    public void shownAndClickedAdReachesTrackerTimers() {
        Host.loadUser();
        ActivityController<WithDrawActivity> screen = Robolectric.buildActivity(WithDrawActivity.class).setup();
        TestEnv.idle();
        screen.pause().resume();
        TimerHandler timers = TimerHandler.mHandler;
        assertTrue(timers.hasCallbacks(timers.earlyClickTask));

        adBody().performClick();
        assertFalse(timers.hasCallbacks(timers.earlyClickTask));
        assertTrue(timers.hasCallbacks(timers.bounceRateTask));

        screen.pause().resume();
        assertFalse(timers.hasCallbacks(timers.bounceRateTask));
        assertTrue(timers.hasCallbacks(timers.engagementTask));
    }

    /** The engagement timer keeps firing: its first report leaves the reposted task in place. */
    @Test
    public void engagementTimerFiresAgainAfterItsFirstReport() {
        TimerHandler timers = TimerHandler.getInstance(Host.app());
        timers.startEMTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(ReportConfig.getEngagementInterval()));
        assertTrue(timers.hasCallbacks(timers.engagementTask));
    }

    /** The body of the showing interstitial of the ad stand-in. */
    private static View adBody() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            d.getWindow().getDecorView().findViewsWithText(found, "插屏广告", View.FIND_VIEWS_WITH_TEXT);
            if (d.isShowing() && !found.isEmpty()) {
                return found.get(0);
            }
        }
        throw new AssertionError("no interstitial shown");
    }
}
