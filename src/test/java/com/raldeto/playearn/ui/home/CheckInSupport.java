package com.raldeto.playearn.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.bdtracker.mz;
import com.bytedance.bdtracker.vl0;
import com.raldeto.playearn.R;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.ui.MainActivity;
import com.raldeto.playearn.ui.splash.SplashActivity;
import com.taurusx.ads.core.api.TaurusXAdLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** What the check-in tests share: the wall clock, the way in from the app's start, dialogs. */
final class CheckInSupport {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final TimeZone ZONE = TimeZone.getDefault();
    private static long midnight;

    private CheckInSupport() {
    }

    /**
     * Moves the local wall clock (what Calendar reads) to hour:minute:01 by choosing the default
     * time zone; System.currentTimeMillis is not changed. The date stays the one of the first call.
     */
    static void clockAt(int hour, int minute) {
        if (midnight == 0) {
            midnight = System.currentTimeMillis() / DAY * DAY;
        }
        long offset = midnight + ((hour * 60L + minute) * 60 + 1) * 1000 - System.currentTimeMillis();
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "CheckInTest"));
        assertEquals(hour * 60 + minute, Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60
                + Calendar.getInstance().get(Calendar.MINUTE));
    }

    static void restoreClock() {
        TimeZone.setDefault(ZONE);
    }

    static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** A day of month other than today, as stored by the app on an earlier day. */
    static int otherDay() {
        return today() == 1 ? 2 : 1;
    }

    /** The labels of the slots done today, shared by the home tab and ClockActivity. */
    static List<String> selected() {
        return new mz(RuntimeEnvironment.getApplication(), "Select_Btn_Str").a("Select_Btn_Str");
    }

    static void select(String... labels) {
        new mz(RuntimeEnvironment.getApplication(), "Select_Btn_Str").a("Select_Btn_Str", Arrays.asList(labels));
    }

    /** First start: consent on the splash screen, then MainActivity, which opens on the pets tab. */
    static MainActivity startOnPetsTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestEnv.idleUntil(() -> vl0.b() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        TestEnv.idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The same, then a tap on the check-in tab (tab 0). */
    static MainActivity startOnHomeTab() {
        MainActivity main = startOnPetsTab();
        main.naviBar.selectTab(0);
        TestEnv.idle();
        return main;
    }

    /** Leaves the check-in tab and comes back to it (the fragment pauses and resumes). */
    static void reopenHomeTab(HomePageFragment home) {
        MainActivity main = (MainActivity) home.getActivity();
        main.naviBar.selectTab(1);
        TestEnv.idle();
        main.naviBar.selectTab(0);
        TestEnv.idle();
    }

    /** A user's tap: the click, then the main looper (ButterKnife takes no second click before it runs). */
    static void tap(View view) {
        view.performClick();
        TestEnv.idle();
    }

    static HomePageFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                return (HomePageFragment) f;
            }
        }
        throw new AssertionError("no HomePageFragment");
    }

    /** The last shown dialog of the type that is still showing, or null. */
    static <T extends Dialog> T showing(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }

    static int count(Class<? extends Dialog> type) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += type.isInstance(d) ? 1 : 0;
        }
        return n;
    }

    /** Waits for a reply that shows a dialog of the type. */
    static <T extends Dialog> T awaitDialog(Class<T> type) {
        TestEnv.idleUntil(() -> showing(type) != null);
        return showing(type);
    }

    static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.coin_dialog_title)).getText().toString();
    }

    /** x2: taps the dialog's video button, lets the stand-in video play to its reward, closes it. */
    static void playDoubleVideo(Dialog dialog) {
        dialog.findViewById(R.id.coin_dialog_video_btn).performClick();
        TestEnv.idle();
        Dialog video = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TaurusXAdLoader.VIDEO_MILLIS + 100));
        View close = find(video.getWindow().getDecorView(), "关闭");
        assertNotNull(close);
        close.performClick();
        TestEnv.idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
