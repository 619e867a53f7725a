package com.raldeto.playearn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.yw0;
import com.talrarel.earnmoney.view.alert.ProgressDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import playearn.stub.StubServer;

/** Shared test plumbing: the stand-in server, static caches cleared between tests, looper helpers, the wall clock. */
public final class TestEnv {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final TimeZone ZONE = TimeZone.getDefault();
    private static StubServer server;
    private static long midnight;

    private TestEnv() {
    }

    /** Starts the stand-in server once per JVM, points the app at it, clears the app's cached state. */
    public static StubServer server() {
        start();
        server.moneyMode = "1";
        clearStatic(vl0.class, "user");
        clearStatic(vl0.class, "address");
        clearStatic(yw0.class, "instance");
        // Screens of earlier tests stay registered on the default EventBus and would answer its events.
        clearStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        clearStatic(ProgressDialog.class, "sShowing");
        // Blankj's SPUtils keeps each SharedPreferences object (with its values) in a static map.
        clearStatic(SPStaticUtils.class, "sDefaultSPUtils");
        try {
            Field map = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            map.setAccessible(true);
            ((Map<?, ?>) map.get(null)).clear();
            // ButterKnife's click debouncer is static: a re-enable post dropped with the last
            // test's looper would swallow every later bound click.
            Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
            // The ad stand-in keeps loaded ads in static fields: each test starts with none loaded.
            Field ready = com.taurusx.ads.core.api.TaurusXAdLoader.class.getDeclaredField("READY");
            ready.setAccessible(true);
            ((java.util.Set<?>) ready.get(null)).clear();
            Field feeds = com.taurusx.ads.core.api.TaurusXAdLoader.class.getDeclaredField("FEEDS");
            feeds.setAccessible(true);
            ((Map<?, ?>) feeds.get(null)).clear();
            Field watching = com.taurusx.ads.core.api.TaurusXAdLoader.class.getDeclaredField("sWatching");
            watching.setAccessible(true);
            watching.setBoolean(null, false);
            Field resumed = com.taurusx.ads.core.api.TaurusXAdLoader.class.getDeclaredField("sResumed");
            resumed.setAccessible(true);
            resumed.set(null, new java.lang.ref.WeakReference<>(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * Starts the stand-in server once per JVM and points the app at it. The Application reads the
     * setting when it starts (before @Before), so a test of what it sets up calls this in @BeforeClass.
     */
    public static synchronized StubServer start() {
        try {
            if (server == null) {
                server = StubServer.start(0);
                System.setProperty("playearn.server", "http://127.0.0.1:" + server.port() + "/");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Robolectric keeps static fields between tests; the preferences behind them are new each test. */
    public static void clearStatic(Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server replies arrive from another thread). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A user's tap: the click, then the main looper (ButterKnife takes no second click before it runs). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Moves the local wall clock (what Calendar reads) to hour:minute:01 by choosing the default
     * time zone; System.currentTimeMillis is not changed. The date stays the one of the first call.
     */
    public static void clockAt(int hour, int minute) {
        if (midnight == 0) {
            midnight = System.currentTimeMillis() / DAY * DAY;
        }
        long offset = midnight + ((hour * 60L + minute) * 60 + 1) * 1000 - System.currentTimeMillis();
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "TestClock"));
        assertEquals(hour * 60 + minute, Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60
                + Calendar.getInstance().get(Calendar.MINUTE));
    }

    /** The same time of day, one day later (as on a screen left open over night). */
    public static void nextDay() {
        TimeZone.setDefault(new SimpleTimeZone(TimeZone.getDefault().getRawOffset() + (int) DAY, "NextDay"));
    }

    public static void restoreClock() {
        TimeZone.setDefault(ZONE);
    }

    public static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Today as the app stores its day marks ("currentDay_num", "ClockDay", their pet twins): yyyyMMdd. */
    public static int dayMark() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /** A day of month other than today, as stored by the app on an earlier day. */
    public static int otherDay() {
        return today() == 1 ? 2 : 1;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                sb.append(t).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
