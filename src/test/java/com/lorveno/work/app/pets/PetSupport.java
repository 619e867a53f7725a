package com.lorveno.work.app.pets;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.bytedance.bdtracker.jl0;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.wk0;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.talrarel.earnmoney.R;

import org.robolectric.shadows.ShadowDialog;

/** What the pet tests share: claims made earlier, the coin dialogs. */
final class PetSupport {
    private PetSupport() {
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

    /** The coins in a coin dialog's title "恭喜获得 N 金币". */
    static int coins(Dialog dialog, String prefix) {
        String title = Host.title(dialog);
        assertEquals(prefix, title.split(" ")[0]);
        return Integer.parseInt(title.split(" ")[1]);
    }

    static void assertBetween(int min, int max, int value) {
        if (value < min || value > max) {
            throw new AssertionError(value + " not in " + min + ".." + max);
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
