package com.raldeto.playearn.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bytedance.bdtracker.rz;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.xm0;
import com.raldeto.playearn.R;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.ui.MainActivity;
import com.raldeto.playearn.ui.privacy.PrivacyActivity;
import com.raldeto.playearn.ui.privacy.SettlePrivacyActivity;
import com.raldeto.playearn.ui.privacy.UserPrivacyActivity;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.RequestManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Consent, later starts, the config (money mode or not), policy pages, permissions. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    @Before
    public void setUp() {
        TestEnv.server();
        // Granted, so AndPermission answers at once (the permission test below takes them away again).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The three links open their pages; decline toasts and the dialog stays, also past the "0" config's timer. */
    @Test
    public void consentLinksAndDecline() {
        TestEnv.server().moneyMode = "0";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestEnv.idleUntil(() -> vl0.b() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        StringBuilder links = new StringBuilder();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(content);
            links.append(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)))
                    .append(started(splash).getComponent().getShortClassName()).append(' ');
        }
        assertEquals("《用户协议》.ui.privacy.UserPrivacyActivity 《隐私政策》.ui.privacy.PrivacyActivity "
                + "《结算协议》.ui.privacy.SettlePrivacyActivity ", links.toString());

        dialog.findViewById(R.id.cancel).performClick();
        assertEquals("请务必同意服务协议和隐私政策，否则无法使用本产品！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(dialog.isShowing());
        assertFalse(rz.c.a("is_privacy_agreed", false));
        assertNull(started(splash));
    }

    /** A later start: consent and the last config kept by an earlier one; the splash's own config request runs again. */
    private static SplashActivity laterStart(String mode, Intent launch) {
        TestEnv.server().moneyMode = mode;
        rz.c.b("is_privacy_agreed", true);
        Host.loadUser();
        xm0.b("sp_show_ad_open_id", !"1".equals(mode));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TestEnv.idleUntil(() -> xm0.a("sp_show_ad_open_id", false) == "1".equals(mode));
        return splash;
    }

    /** With "1": the splash fragment, the user, the splash ad in ad_container, closed into MainActivity. */
    @Test
    public void laterStartMoneyModeShowsSplashAdThenMain() {
        SplashActivity splash = laterStart("1", null);
        assertTrue(TestEnv.texts(splash.splashContainer).contains("1.0.2"));
        ViewGroup ad = splash.adContainer;
        TestEnv.idleUntil(() -> ad.getChildCount() > 0 && splash.splashContainer.getVisibility() == View.GONE);
        assertTrue(TestEnv.texts(ad).contains("开屏广告"));
        assertNull(started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent main = started(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Splash", main.getStringExtra("intent_goto"));
        assertTrue(splash.isFinishing());
    }

    /** With "1": the user leaves the splash while its ad is still loading; the ad's failure then opens nothing. */
    @Test
    public void adFailingAfterTheSplashLeftOpensNothing() {
        // The ad load waits on the I/O scheduler until the test lets it run.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        try {
            SplashActivity splash = laterStart("1", null);
            TestEnv.idleUntil(() -> splash.isAnimEnd);
            splash.onBackPressed();
            io.triggerActions();
            TestEnv.idle();
            assertTrue(splash.isAdLoadFail);
            assertNull(started(splash));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** With another value: no ad, MainActivity after 3 s with the launch URI's intent_goto. */
    @Test
    public void laterStartOtherModeOpensMainWithLaunchGoto() {
        SplashActivity splash = laterStart("0", new Intent(Intent.ACTION_VIEW,
                Uri.parse("playearn://start?intent_goto=earn_money")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent main = started(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("earn_money", main.getStringExtra("intent_goto"));
        assertEquals(0, splash.adContainer.getChildCount());
    }

    /** Each policy page loads its bundled HTML; the up arrow closes it. */
    @Test
    public void policyPagesLoadTheirAssets() throws Exception {
        for (Class<? extends Activity> page : Arrays.asList(UserPrivacyActivity.class,
                PrivacyActivity.class, SettlePrivacyActivity.class)) {
            Activity activity = Robolectric.buildActivity(page).setup().get();
            String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
            String asset = url.substring(url.indexOf("android_asset/") + "android_asset/".length());
            assertTrue(asset, activity.getAssets().open(asset).read() > 0);
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertTrue(activity.isFinishing());
        }
    }

    /** The splash screen asks once for the runtime permissions through AndPermission's bridge screen. */
    @Test
    public void splashAsksForPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        // AndPermission's request queue is static; an earlier test's request may still wait in it.
        TestEnv.clearStatic(RequestManager.class, "sManager");
        rz.c.b("is_privacy_agreed", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestEnv.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent bridge = started(splash);
        assertEquals(BridgeActivity.class.getName(), bridge.getComponent().getClassName());
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(bridge.getStringArrayExtra("KEY_PERMISSIONS")));
    }
}
