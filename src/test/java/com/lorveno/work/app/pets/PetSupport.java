package com.lorveno.work.app.pets;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.bdtracker.jl0;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.wk0;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.talrarel.earnmoney.R;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** What the pet tests share: the wall clock, claims made earlier, the coin dialogs. */
final class PetSupport {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final TimeZone ZONE = TimeZone.getDefault();

    private PetSupport() {
    }

    /**
     * Moves the local wall clock (what Calendar reads) to hour:minute:01 by choosing the time zone;
     * the local date stays the UTC date, so later calls in a test keep the same day.
     */
    static void clockAt(int hour, int minute) {
        long offset = ((hour * 60L + minute) * 60 + 1) * 1000 - System.currentTimeMillis() % DAY;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "PetTest"));
        assertEquals(hour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    static void restoreClock() {
        TimeZone.setDefault(ZONE);
    }

    static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    static int otherDay() {
        return today() == 1 ? 2 : 1;
    }

    /** A claim of the task made earlier through the app's client (the pet grows 20 per task). */
    static void claim(String task, int coins) {
        boolean[] done = {false};
        wk0.c().a(Host.app(), task, coins, 0, new wk0.q0() {
            @Override
            public void a(ll0 data) {
                done[0] = true;
            }
        });
        TestEnv.idleUntil(() -> done[0]);
    }

    /** How many claims of the task the server has recorded. */
    static int records(String task) {
        int[] n = {-1};
        wk0.c().a(Host.app(), task, 1, new wk0.j0() {
            @Override
            public void a(jl0 data) {
                n[0] = data.c.a.size();
            }
        });
        TestEnv.idleUntil(() -> n[0] >= 0);
        return n[0];
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The coins in a coin dialog's title "恭喜获得 N 金币". */
    static int coins(Dialog dialog, String prefix) {
        String title = text(dialog.findViewById(R.id.coin_dialog_title));
        assertEquals(prefix, title.split(" ")[0]);
        return Integer.parseInt(title.split(" ")[1]);
    }

    static void assertBetween(int min, int max, int value) {
        if (value < min || value > max) {
            throw new AssertionError(value + " not in " + min + ".." + max);
        }
    }

    /** Plays the dialog's x2 video to its reward and closes it (and any other video played meanwhile). */
    static void watchX2(Dialog dialog) {
        dialog.findViewById(R.id.coin_dialog_video_btn).performClick();
        TestEnv.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog video = shown.get(i);
            if (video.isShowing() && TestEnv.texts(video.getWindow().getDecorView()).contains("视频已看完")) {
                video.dismiss();
                TestEnv.idle();
            }
        }
    }

    /** The user closes the dialog with its close word, then the close ad that follows. */
    static void closeByUser(Dialog dialog) {
        dialog.findViewById(R.id.coin_dialog_close).performClick();
        TestEnv.idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad != dialog && ad.isShowing() && TestEnv.texts(ad.getWindow().getDecorView()).contains("插屏广告")) {
            ad.dismiss();
            TestEnv.idle();
        }
    }
}
