/*
 * Drives a first start of the splash screen: with no consent stored, the splash shows a consent
 * dialog, and tapping agree stores is_privacy_agreed and starts MainActivity with intent_goto set
 * to "Splash". Started activities are read from the splash's shadow, because Robolectric records
 * them rather than launching them.
 */
package com.raldeto.playearn.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.bytedance.bdtracker.rz;
import com.bytedance.bdtracker.vl0;
import com.raldeto.playearn.R;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestEnv.server();
    }

    @Test
    public void firstStartShowsConsentAndAgreeOpensMain() {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        // The dialog is looked up only after the wait, which runs the looper until vl0.b() is
        // non-null.
        TestEnv.idleUntil(() -> vl0.b() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.agree).performClick();
        // Runs the click's posted work before the stored flag and the started intent are checked.
        TestEnv.idle();
        assertTrue(rz.c.a("is_privacy_agreed", false));
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Splash", next.getStringExtra("intent_goto"));
    }
}
