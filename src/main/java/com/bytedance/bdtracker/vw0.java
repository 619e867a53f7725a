package com.bytedance.bdtracker;

/** TaurusX ad-unit ids (from the config). */
public class vw0 {
    /** Feed list under the coin dialog. */
    public static String h() {
        return yw0.b().s("unit_feed_coin");
    }

    /** Feed list under the check-in dialog. */
    public static String i() {
        return yw0.b().s("unit_feed_clock");
    }

    /** Feed list under the box dialog. */
    public static String j() {
        return yw0.b().s("unit_feed_box");
    }

    public static String k() {
        return yw0.b().s("unit_feed_home");
    }

    /** Feed list under the red-envelope dialog. */
    public static String l() {
        return yw0.b().s("unit_feed_red");
    }

    /** Rewarded video behind every x2 button. */
    public static String m() {
        return yw0.b().s("unit_reward_double");
    }

    public static String n() {
        return yw0.b().s("unit_feed_pet");
    }

    /** Rewarded video of the floating-coin chance. */
    public static String s() {
        return yw0.b().s("unit_reward_float");
    }

    /** Interstitial shown when a coin dialog closes. */
    public static String v() {
        return yw0.b().s("unit_interstitial_close");
    }

    /** Interstitial shown when a task reward dialog closes. */
    public static String w() {
        return yw0.b().s("unit_interstitial_task");
    }
}
