package com.bytedance.bdtracker;

import android.util.Log;

/**
 * Reports of coins gained (or spent, when negative) by source, recorded in the platform log.
 */
public class cg0 {
    public static final String TAG = "CoinSource";
    private static final cg0 INSTANCE = new cg0();

    public static cg0 b() {
        return INSTANCE;
    }

    private void report(String source, int coins) {
        Log.i(TAG, source + ": " + coins);
    }

    /** Withdrawal (negative). */
    public void B(int coins) {
        report("withdraw", coins);
    }

    /** Home check-in. */
    public void D(int coins) {
        report("home_check_in", coins);
    }

    /** Floating coin bubble. */
    public void E(int coins) {
        report("float_coin", coins);
    }

    /** Daily box. */
    public void F(int coins) {
        report("box", coins);
    }

    /** Pet check-in make-up. */
    public void H(int coins) {
        report("pet_check_in_make_up", coins);
    }

    /** Pet timed task (open card). */
    public void I(int coins) {
        report("pet_task", coins);
    }

    /** Pet red packet. */
    public void J(int coins) {
        report("pet_red_packet", coins);
    }

    /** Clock check-in on time. */
    public void K(int coins) {
        report("clock_check_in", coins);
    }

    /** Clock check-in made up. */
    public void L(int coins) {
        report("clock_check_in_make_up", coins);
    }

    /** WeChat share. */
    public void Q(int coins) {
        report("share", coins);
    }

    /** Task centre task or video. */
    public void k(int coins) {
        report("task", coins);
    }

    /** Doubled task-centre reward. */
    public void l(int coins) {
        report("task_double", coins);
    }

    /** Doubled reward. */
    public void p(int coins) {
        report("double", coins);
    }

    /** New-user gift. */
    public void y(int coins) {
        report("new_user_gift", coins);
    }
}
