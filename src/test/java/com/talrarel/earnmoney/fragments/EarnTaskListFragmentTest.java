/*
 * Robolectric tests drive the task tab of MainActivity, opened on tab 2 against the test server,
 * through its two RecyclerViews: recListTask, the seven-row new-user grid, and recMoreTask, the
 * ten-row daily grid. Each test calls start() to fill the shared controller and fragment fields,
 * taps rows fetched through item(), and asserts on status labels, dialogs, toasts, started intents
 * and the values vl0.a() and xm0.a return. Pause/resume or stop/restart cycles on the controller
 * refresh the rows or deliver WeChat replies. Several tests destroy the activity before a reply
 * lands, to check it is still handled.
 */
package com.talrarel.earnmoney.fragments;

import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.WRITE_CALENDAR;
import static com.talrarel.earnmoney.EarnFlow.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.ul0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.xm0;
import com.bytedance.bdtracker.yw0;
import com.bytedance.bdtracker.zw0;
import com.lorveno.work.app.view.dialog.GetGoldCoinsDialog;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.ui.MainActivity;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.activities.GameActivity;
import com.talrarel.earnmoney.activities.GuessIdiomHomeActivity;
import com.talrarel.earnmoney.activities.LuckyTurntableActivity;
import com.talrarel.earnmoney.activities.MainProfitActivity;
import com.talrarel.earnmoney.activities.ScratchCardActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EarnTaskListFragmentTest {
    /** Positions in the new-user grid and in the daily grid (money mode). */
    static final int BIND = 5, REMIND = 6, SHARE = 5, VIDEO = 7;

    /**
     * Null until start() runs; setUp only prepares the server, so every test must call start()
     * before touching main or earn.
     */
    ActivityController<MainActivity> main;
    EarnTaskListFragment earn;

    @Before
    public void setUp() {
        // Tests that need WeChat install it after this and before start(), so the fragment sees it
        // when it opens.
        TestEnv.server();
    }

    void start() {
        main = Host.startOnTab(2);
        earn = Host.fragment(main.get(), EarnTaskListFragment.class);
    }

    static View item(RecyclerView list, int position) {
        // Idling first lets pending layout and callbacks run; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, which would make this line throw.
        TestEnv.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String status(View item) {
        return Host.text(item, R.id.task_grid_item_status);
    }

    /** A done new-user task is claimed through the server once, and its x2 video pays it again. */
    @Test
    public void doneNewUserTaskClaimsThenDoublesAfterVideo() {
        start();
        assertEquals(7, earn.limitAdapter.getItemCount());
        View remind = item(earn.recListTask, REMIND);
        // The coin label is "+" followed by the configured amount read from yw0.b().i.h.a, not a
        // fixed number.
        assertEquals("+" + yw0.b().i.h.a, Host.text(remind, R.id.task_grid_item_coin));
        assertEquals("去完成", status(remind));
        // Granting the calendar permissions before the tap lets the reminder be written at once,
        // without the request that reminderAsksPermissionThenWritesTwoReminders checks.
        shadowOf(Host.app()).grantPermissions(WRITE_CALENDAR, READ_CALENDAR);
        Host.provideCalendar();
        remind.performClick();
        assertEquals("领取奖励", status(item(earn.recListTask, REMIND)));

        // Baseline for vl0.a(): the claim must raise it by exactly 500 and the doubled video by
        // another 500, giving before + 1000 at the end.
        int before = vl0.a();
        item(earn.recListTask, REMIND).performClick();
        GetGoldCoinsDialog claimed = Host.awaitDialog(GetGoldCoinsDialog.class);
        assertEquals("恭喜获得 500 金币", Host.title(claimed));
        assertEquals(before + 500, vl0.a());

        // Playing the x2 video from the first dialog must close it and open a second dialog that
        // pays the same 500 again.
        Host.playDoubleVideo(claimed);
        GetGoldCoinsDialog doubled = Host.awaitDialog(GetGoldCoinsDialog.class);
        assertFalse(claimed.isShowing());
        assertEquals("恭喜获取 500 金币", Host.title(doubled));
        assertEquals(before + 1000, vl0.a());

        // Pausing and resuming refreshes the rows, so the label now shows the claimed state rather
        // than the claimable one.
        main.pause().resume();
        assertEquals("已领取", status(item(earn.recListTask, REMIND)));
    }

    /** The scratch card, wheel, idiom and game rows become claimable once their screens open, and pay their coins. */
    @Test
    public void newUserFeatureRowsPayOnceTheirScreenOpened() {
        start();
        zw0.s config = yw0.b().i;
        // rows, coins and screens are matched by index: row 0 with config.a.a and
        // ScratchCardActivity, row 1 with config.b.a and LuckyTurntableActivity, and so on; row 3
        // is not covered.
        int[] rows = {0, 1, 2, 4};
        int[] coins = {config.a.a, config.b.a, config.c.a, config.f.a};
        List<Class<? extends Activity>> screens = Arrays.asList(ScratchCardActivity.class, LuckyTurntableActivity.class,
                GuessIdiomHomeActivity.class, GameActivity.class);
        for (int i = 0; i < rows.length; i++) {
            assertEquals("去完成", status(item(earn.recListTask, rows[i])));
            item(earn.recListTask, rows[i]).performClick();
            // The first row's tap starts MainProfitActivity, so the test builds it from the
            // started intent and presses plain_screen_action to go on to the scratch card screen.
            if (i == 0) {
                Activity entry = Robolectric.buildActivity(MainProfitActivity.class, started(MainProfitActivity.class)).setup().get();
                entry.findViewById(R.id.plain_screen_action).performClick();
            }
            // started() returns the intent that was launched for the class; setting up the
            // activity and finishing it counts as opening that screen.
            Robolectric.buildActivity(screens.get(i), started(screens.get(i))).setup().get().finish();
            main.pause().resume();
            assertEquals("领取奖励", status(item(earn.recListTask, rows[i])));
            int before = vl0.a();
            item(earn.recListTask, rows[i]).performClick();
            // Dismissing the award dialog keeps it from covering the next row's tap.
            Host.awaitDialog(GetGoldCoinsDialog.class).dismiss();
            assertEquals(before + coins[i], vl0.a());
        }
    }

    /** Each daily task opens its feature; the two routes go through Floo's targets. */
    @Test
    public void taskTapsOpenTheirFeatures() {
        start();
        String p = "com.talrarel.earnmoney.activities.";
        // Ten daily rows; the nulls are positions 5 (SHARE) and 7 (VIDEO), which start no activity
        // here and have their own tests.
        String[] expected = {p + "MainHomeActivity", p + "GuessIdiomHomeActivity", p + "MainProfitActivity",
                p + "LuckyTurntableActivity", p + "GameActivity", null, p + "NineWheelActivity", null,
                "com.raldeto.playearn.ui.WebActivity", "com.raldeto.playearn.ui.home.OutbreakActvity"};
        assertEquals(expected.length, earn.taskAdapter.getItemCount());
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] == null) {
                continue;
            }
            item(earn.recMoreTask, i).performClick();
            Intent started = Host.nextStarted();
            // Resolving through the package manager yields the target class name even for route
            // intents that carry no explicit component.
            assertEquals(expected[i], Host.app().getPackageManager().resolveActivity(started, 0).activityInfo.name);
            // Position 8 resolves to WebActivity and must carry its page in the url extra.
            if (i == 8) {
                assertTrue(started.getStringExtra("url").startsWith("https://engine.lvehaisen.com/index/activity"));
            }
        }
    }

    /** The video plays once it is loaded, pays coins in range, and not again inside the cooldown. */
    @Test
    public void videoTaskPaysThenWaitsForCooldown() {
        start();
        item(earn.recMoreTask, VIDEO).performClick();
        // The first tap, before the video is loaded, only toasts; the next tap below plays it.
        assertEquals("视频还没准备好，请稍后再试", ShadowToast.getTextOfLatestToast());

        int before = vl0.a();
        // Taken before the video so the saved watch_ad_timestamp can be bounded between this and
        // the current time.
        long start = System.currentTimeMillis();
        item(earn.recMoreTask, VIDEO).performClick();
        TestEnv.idleUntil(() -> Host.shownText().contains("激励视频"));
        Host.watchVideo();
        // Every non-digit is stripped from the dialog title to read the amount, so "恭喜获得 420 金币"
        // gives 420.
        int coins = Integer.parseInt(Host.title(Host.awaitDialog(GetGoldCoinsDialog.class)).replaceAll("\\D", ""));
        assertTrue(coins >= 300 && coins <= 500);
        assertEquals(before + coins, vl0.a());
        long stamp = xm0.a("watch_ad_timestamp", -1L);
        assertTrue(stamp >= start && stamp <= System.currentTimeMillis());

        // A tap inside the cooldown after a watch must not show the video.
        item(earn.recMoreTask, VIDEO).performClick();
        TestEnv.idle();
        assertFalse(Host.shownText().contains("激励视频"));

        // Without a local stamp the last watch comes from the server's task records.
        SPStaticUtils.remove("watch_ad_timestamp");
        item(earn.recMoreTask, VIDEO).performClick();
        TestEnv.idleUntil(() -> xm0.a("watch_ad_timestamp", -1L) != -1L);
        // The stamp rebuilt from the server's records must lie within 2000 ms of the local one
        // saved by the watch.
        assertTrue(Math.abs(xm0.a("watch_ad_timestamp", -1L) - stamp) < 2000);
        assertFalse(Host.shownText().contains("激励视频"));

        // Moving the stamp back five minutes plus one second puts it just past the cooldown, so
        // this tap plays the video again.
        xm0.b("watch_ad_timestamp", System.currentTimeMillis() - 5 * 60 * 1000 - 1000);
        item(earn.recMoreTask, VIDEO).performClick();
        assertTrue(Host.shownText().contains("激励视频"));
    }

    /** The image goes to a WeChat chat through the SDK; back in the app the share pays once. */
    @Test
    public void shareGoesToWeChatAndPaysOnceOnReturn() {
        Host.installWeChat();
        start();
        int before = vl0.a();
        item(earn.recMoreTask, SHARE).performClick();
        Bundle sent = Host.weChatRequest();
        assertNotNull(sent);
        // The request bundle's identifier key shows an image object and its scene key a one-to-one
        // chat.
        assertTrue(sent.getString("_wxobject_identifier_").endsWith("WXImageObject"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.getInt("_wxapi_sendmessagetowx_req_scene"));

        // The activity is stopped while the reply is delivered, as it is while WeChat is in front;
        // the award dialog appears only on restart and resume.
        main.pause().stop();
        Host.weChatAnswers(new SendMessageToWX.Resp());
        main.restart().resume();
        assertEquals("恭喜获得 1000 金币", Host.title(Host.awaitDialog(GetGoldCoinsDialog.class)));
        assertEquals(before + 1000, vl0.a());

        // Counting shown dialogs lets the second tap prove it opens none and sends no new WeChat
        // request, since the share pays once.
        int dialogs = ShadowDialog.getShownDialogs().size();
        main.pause().resume();
        item(earn.recMoreTask, SHARE).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(Host.weChatRequest());
    }

    /** A share award answered after the task screen has closed is still booked. */
    @Test
    public void shareAwardAnsweredAfterLeavingIsBooked() {
        Host.installWeChat();
        start();
        int before = vl0.a();
        item(earn.recMoreTask, SHARE).performClick();
        main.pause().stop();
        Host.weChatAnswers(new SendMessageToWX.Resp());
        // The activity runs straight through to destroy after restarting; idleUntil still expects
        // the 1000 to arrive afterwards.
        main.restart().resume().pause().stop().destroy();
        TestEnv.idleUntil(() -> vl0.a() == before + 1000);
    }

    /** A video award answered after the task screen has closed is still booked. */
    @Test
    public void videoAwardAnsweredAfterLeavingIsBooked() {
        start();
        // Two taps as in videoTaskPaysThenWaitsForCooldown: the first only toasts, the second
        // plays.
        item(earn.recMoreTask, VIDEO).performClick();
        item(earn.recMoreTask, VIDEO).performClick();
        TestEnv.idleUntil(() -> Host.shownText().contains("激励视频"));
        int before = vl0.a();
        // Task by task up to the video's reward, so that the award's reply waits in the queue.
        while (!Host.shownText().contains("视频已看完")) {
            // Running the main looper one task at a time stops the test just after the
            // finished-video text appears, before later queued tasks are run, so the destroy below
            // comes between the end of the video and the award's reply.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        main.pause().stop().destroy();
        TestEnv.idleUntil(() -> vl0.a() > before);
    }

    /** A share that could not be handed to WeChat is not paid on return. */
    @Test
    public void failedShareIsNotPaid() {
        Host.installWeChat();
        start();
        // With checkActivities(true), Robolectric throws when an activity is started that no
        // component resolves, so handing the share to WeChat fails.
        shadowOf(Host.app()).checkActivities(true);
        int dialogs = ShadowDialog.getShownDialogs().size();
        item(earn.recMoreTask, SHARE).performClick();
        assertEquals("微信分享失败", ShadowToast.getTextOfLatestToast());
        main.pause().resume();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The stored share count stays 0, so nothing is credited for the failed share.
        assertEquals(0, xm0.a("wechat_share_count", 0));
    }

    /** The bind task's auth code comes back through WXEntryActivity and the server binds. */
    @Test
    public void bindTaskBindsWeChat() {
        Host.installWeChat();
        start();
        item(earn.recListTask, BIND).performClick();
        // The bind tap sends an auth request asking for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", Host.weChatRequest().getString("_wxapi_sendauth_req_scope"));
        Host.weChatAnswers(Host.auth("code-e5"));
        // Waits until the bind flag is written, then checks the user object vl0.b() returns.
        TestEnv.idleUntil(() -> xm0.a("sp_wechat_is_bind", false));
        ul0 user = vl0.b();
        assertFalse(user.e.isEmpty());
        assertNotNull(user.i);
        assertTrue(user.b.startsWith("微信用户"));
        assertEquals("领取奖励", status(item(earn.recListTask, BIND)));
    }

    /** A bind that fails after the task screen has closed ends quietly. */
    @Test
    public void bindFailingAfterLeavingEndsQuietly() throws Exception {
        Host.installWeChat();
        start();
        item(earn.recListTask, BIND).performClick();
        // Saved so the finally block can point later tests back at the test server.
        String server = System.getProperty("playearn.server");
        // A server that takes the bind's request and drops it once the screen is gone.
        try (ServerSocket gate = new ServerSocket(0)) {
            System.setProperty("playearn.server", "http://127.0.0.1:" + gate.getLocalPort() + "/");
            Host.weChatAnswers(Host.auth("code-e5"));
            main.pause().stop().destroy();
        } finally {
            System.setProperty("playearn.server", server);
        }
        // The failure only shows as a log line under tag wk0; nothing is shown to the user.
        TestEnv.idleUntil(() -> ShadowLog.getLogsForTag("wk0").stream().anyMatch(l -> l.msg.startsWith("wechat bind failed")));
        assertFalse(xm0.a("sp_wechat_is_bind", false));
    }

    /** Without the calendar permission it is asked; granted, two reminders are written today. */
    @Test
    public void reminderAsksPermissionThenWritesTwoReminders() {
        start();
        Host.provideCalendar();
        item(earn.recListTask, REMIND).performClick();
        // Without the permissions granted, the tap requests them instead of writing any event.
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_CALENDAR, READ_CALENDAR}, asked.requestedPermissions);
        assertTrue(Host.CALENDAR.isEmpty());

        shadowOf(Host.app()).grantPermissions(WRITE_CALENDAR, READ_CALENDAR);
        // 0 is PackageManager.PERMISSION_GRANTED for both permissions; the refused test passes -1,
        // PERMISSION_DENIED.
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        List<Long> starts = new ArrayList<>();
        for (Object[] row : Host.CALENDAR) {
            // Each Host.CALENDAR row holds a table name at [0] and its ContentValues at [1]; only
            // rows for the events table are counted.
            if ("events".equals(row[0])) {
                starts.add(((ContentValues) row[1]).getAsLong(CalendarContract.Events.DTSTART));
            }
        }
        // Exactly two events, at 08:00 and 20:00 today, in that order.
        assertEquals(Arrays.asList(today(8), today(20)), starts);
        assertEquals("领取奖励", status(item(earn.recListTask, REMIND)));
    }

    /**
     * Today's date in the default time zone at hour:00:00.000, so today(20) is 8 pm today; the
     * date is not rolled even if that hour has passed.
     */
    static long today(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** A refused permission writes nothing and leaves the task to do. */
    @Test
    public void reminderRefusedWritesNothing() {
        start();
        Host.provideCalendar();
        item(earn.recListTask, REMIND).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertEquals("请开启日历权限后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.CALENDAR.isEmpty());
        assertEquals("去完成", status(item(earn.recListTask, REMIND)));
    }
}
