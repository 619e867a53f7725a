package com.raldeto.playearn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xl0;
import com.raldeto.playearn.ui.MainActivity;
import com.raldeto.playearn.ui.splash.SplashActivity;
import com.raldeto.playearn.wxapi.WXEntryActivity;
import com.talrarel.earnmoney.view.alert.ProgressDialog;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part in the earn, profile and web tests: the way in from the app's start, the WeChat
 * app (installed, answering through the app's WXEntryActivity) and the device calendar.
 */
public final class Host {
    public static final String WECHAT = "com.tencent.mm";
    /** What the calendar was given: {table, values}. */
    public static final List<Object[]> CALENDAR = new ArrayList<>();

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The start's config request (wk0 h0), as the splash screen sends it: the signed-in user is loaded. */
    public static void loadUser() {
        wk0.c().a(app(), new wk0.h0());
        TestEnv.idleUntil(() -> vl0.b() != null);
    }

    /** First start: consent on the splash screen, MainActivity (its novice gift claimed), the given tab. */
    public static ActivityController<MainActivity> startOnTab(int tab) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestEnv.idleUntil(() -> vl0.b() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        TestEnv.idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        TestEnv.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
        main.get().naviBar.selectTab(tab);
        TestEnv.idle();
        return main;
    }

    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The next started activity that is not WeChat's, or null. */
    public static Intent nextStarted() {
        Intent i;
        do {
            i = shadowOf(app()).getNextStartedActivity();
        } while (i != null && i.getComponent() != null && WECHAT.equals(i.getComponent().getPackageName()));
        return i;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** The title of a coin dialog ("恭喜获得 N 金币"). */
    public static String title(Dialog dialog) {
        return text(dialog.findViewById(R.id.coin_dialog_title));
    }

    /** The last shown dialog of the type that is still showing, or null. */
    public static <T extends Dialog> T showing(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }

    /** Waits for a shown dialog of the type and returns the newest one. */
    public static <T extends Dialog> T awaitDialog(Class<T> type) {
        TestEnv.idleUntil(() -> showing(type) != null);
        return showing(type);
    }

    /** How many dialogs of the type were shown. */
    public static int count(Class<? extends Dialog> type) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += type.isInstance(d) ? 1 : 0;
        }
        return n;
    }

    /** The texts of every showing dialog. */
    public static String shownText() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                sb.append(TestEnv.texts(d.getWindow().getDecorView())).append('\n');
            }
        }
        return sb.toString();
    }

    /** x2: taps the coin dialog's video button, then lets the video play to its reward and closes it. */
    public static void playDoubleVideo(Dialog dialog) {
        TestEnv.click(dialog.findViewById(R.id.coin_dialog_video_btn));
        watchVideo();
    }

    /**
     * Lets the shown rewarded video play to its end and taps its close word (and that of any other
     * video played meanwhile).
     */
    public static void watchVideo() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        boolean played = false;
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--) {
            View video = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && TestEnv.texts(video).contains("视频已看完")) {
                ArrayList<View> words = new ArrayList<>();
                video.findViewsWithText(words, "关闭", View.FIND_VIEWS_WITH_TEXT);
                for (View w : words) {
                    if ("关闭".contentEquals(((TextView) w).getText())) {
                        TestEnv.click(w);
                        played = true;
                    }
                }
            }
        }
        assertTrue("no rewarded video played", played);
    }

    /** Puts the WeChat app on the device, signed as the SDK checks, and drops the app's cached API. */
    public static void installWeChat() {
        try {
            Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            sig.setAccessible(true);
            PackageInfo info = new PackageInfo();
            info.packageName = WECHAT;
            info.signatures = new Signature[]{new Signature((String) sig.get(null))};
            shadowOf(app().getPackageManager()).installPackage(info);
            Field api = xl0.class.getDeclaredField("wxApi");
            api.setAccessible(true);
            api.set(xl0.c(), null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The extras of the last request the app sent to WeChat, or null. */
    public static Bundle weChatRequest() {
        Bundle last = null;
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && WECHAT.equals(i.getComponent().getPackageName())) {
                last = i.getExtras();
            }
        }
        return last;
    }

    /** WeChat's answer to an authorisation: the code, or a refusal (null). */
    public static SendAuth.Resp auth(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        resp.errCode = code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        return resp;
    }

    /** WeChat answers: the SDK's channel carries the response into the app's WXEntryActivity. */
    public static void weChatAnswers(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Intent[] sent = new Intent[1];
        Context wechat = new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return WECHAT;
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp?appid=" + app().getString(R.string.wechat_app_id);
        args.bundle = bundle;
        args.launchMode = 0;
        assertTrue(MMessageActV2.send(wechat, args));
        Robolectric.buildActivity(WXEntryActivity.class, sent[0]).setup();
        TestEnv.idle();
    }

    /** Puts a calendar provider on the device; it starts with no calendar. */
    public static void provideCalendar() {
        CALENDAR.clear();
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
    }

    /** The device calendar: keeps what is inserted and lists the calendars made. */
    public static class CalendarProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            for (int i = 0; i < CALENDAR.size(); i++) {
                if ("calendars".equals(CALENDAR.get(i)[0])) {
                    cursor.addRow(new Object[]{i + 1});
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            CALENDAR.add(new Object[]{uri.getPathSegments().get(0), values});
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), CALENDAR.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
