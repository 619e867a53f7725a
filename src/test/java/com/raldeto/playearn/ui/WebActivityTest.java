/*
 * Checks the in-app web page that the floating entry on tab 1 opens, using Robolectric. The test
 * registers a launcher activity for the Host.WECHAT package and an https browser, then builds
 * WebActivity from the intent the entry started. It then calls the two JavaScript interfaces the
 * page registers on its WebView, MyObject and WallJsObject, and checks each result the page can
 * observe: loaded javascript: URLs, started activities, queued DownloadManager requests and a
 * dialog that finishes the activity.
 */
package com.raldeto.playearn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.bdtracker.vl0;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.about.MyObject;
import com.raldeto.playearn.about.WallJsObject;
import com.talrarel.earnmoney.view.FeatureGuideTwoDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the state TestEnv.server() sets up.
        TestEnv.server();
    }

    /** The floating entry opens the page; the page's bridge calls do what their code says (installs from the page's own site only). */
    @Test
    public void floatingEntryOpensPageWhoseBridgesWork() throws Exception {
        // Gives Host.WECHAT a MAIN/LAUNCHER activity, so a launch intent for that package resolves
        // to this component, which OpenAPP is later expected to start.
        Host.installWeChat();
        ShadowPackageManager pm = shadowOf(Host.app().getPackageManager());
        ComponentName launcher = new ComponentName(Host.WECHAT, "com.tencent.mm.ui.LauncherUI");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, main);
        // An https ACTION_VIEW handler with CATEGORY_DEFAULT, so the intent that Browser sends has
        // an activity to resolve to.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browse");
        pm.addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, view);

        Host.startOnTab(1).get().mIc_main_fab_rl.performClick();
        Intent open = Host.nextStarted();
        // setup() drives the activity through create, start and resume, so the WebView has already
        // loaded the URL from EXTRA_URL.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        ShadowWebView page = shadowOf(web.webView);
        assertEquals(open.getStringExtra(WebActivity.EXTRA_URL), page.getLastLoadedUrl());

        MyObject my = (MyObject) page.getJavascriptInterface("MyObject");
        // getData returns a JSON string; the userId it reports must match vl0.b().a, and device_id
        // must not be empty.
        JSONObject data = new JSONObject(my.getData());
        assertEquals(vl0.b().a, data.getString("userId"));
        assertEquals("android", data.getString("platform"));
        assertEquals(Host.app().getPackageName(), data.getString("package_name"));
        assertFalse(data.getString("device_id").isEmpty());

        WallJsObject wall = (WallJsObject) page.getJavascriptInterface("WallJsObject");
        wall.CheckInstall(Host.WECHAT);
        // CheckInstall answers through a posted javascript: URL, so pending tasks must run before
        // reading it back; 1 means installed and 0 means absent.
        TestEnv.idle();
        assertEquals("javascript:CheckInstall_Return(1)", page.getLastLoadedUrl());
        wall.CheckInstall("com.example.absent");
        TestEnv.idle();
        assertEquals("javascript:CheckInstall_Return(0)", page.getLastLoadedUrl());
        // OpenAPP and Browser start their activities at once, with no idling needed.
        wall.OpenAPP(Host.WECHAT);
        assertEquals(launcher, shadowOf(Host.app()).getNextStartedActivity().getComponent());
        wall.Browser("https://example.com/offer");
        Intent browse = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(Uri.parse("https://example.com/offer"), browse.getData());

        // Packages come from the page's own site only.
        wall.InstallAPP("https://example.com/game.apk");
        // The off-site URL must not queue any request, so the count stays 0.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) Host.app().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(0, downloads.getRequestCount());
        // Builds the package URL on the same host as the page, which is the only case that queues
        // a download.
        String apk = "https://" + Uri.parse(open.getStringExtra(WebActivity.EXTRA_URL)).getHost() + "/game.apk";
        wall.InstallAPP(apk);
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(Uri.parse(apk), shadowOf(request).getUri());
        assertTrue(shadowOf(request).getTitle().toString().endsWith(".apk"));
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, shadowOf(request).getNotificationVisibility());

        // jump returns its argument, but the screen change is posted; advancing the main looper by
        // 600 ms lets it run.
        assertEquals("1", my.jump("1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("com.raldeto.playearn.ui.home.OutbreakActvity", Host.nextStarted().getComponent().getClassName());
        // Argument "2" shows the guide dialog instead, and its leave button finishes the web page.
        my.jump("2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        FeatureGuideTwoDialog guide = Host.awaitDialog(FeatureGuideTwoDialog.class);
        guide.findViewById(com.talrarel.earnmoney.R.id.feature_guide_two_leave).performClick();
        assertTrue(web.isFinishing());
    }
}
