package com.raldeto.playearn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.yw0;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import playearn.stub.StubServer;

/** Shared test plumbing: the stand-in server, static caches cleared between tests, looper helpers. */
public final class TestEnv {
    private static StubServer server;

    private TestEnv() {
    }

    /** Starts the stand-in server once per JVM, points the app at it, clears the app's cached state. */
    public static StubServer server() {
        try {
            if (server == null) {
                server = StubServer.start(0);
                System.setProperty("playearn.server", "http://127.0.0.1:" + server.port() + "/");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        server.moneyMode = "1";
        clearStatic(vl0.class, "user");
        clearStatic(vl0.class, "address");
        clearStatic(yw0.class, "instance");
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
