package com.bytedance.bdtracker;

/** Task ids of the coin awards (from the config). */
public class dx0 {
    /** Daily box. */
    public static String a() {
        return yw0.b().s("box");
    }

    /** Check-in make-up. */
    public static String b() {
        return yw0.b().s("clock_makeup");
    }

    /** Check-in on time, and the home check-in. */
    public static String c() {
        return yw0.b().s("clock");
    }

    /** Pet timed task. */
    public static String e() {
        return yw0.b().s("pet_task");
    }

    /** Pet red packet. */
    public static String f() {
        return yw0.b().s("pet_redpacket");
    }

    /** Pet check-in make-up. */
    public static String g() {
        return yw0.b().s("pet_makeup");
    }

    /** Home floating coin. */
    public static String h() {
        return yw0.b().s("float_coin");
    }

    /** Pet floating bubble. */
    public static String i() {
        return yw0.b().s("pet_float");
    }

    /** Timed red envelope. */
    public static String j() {
        return yw0.b().s("red_envelope");
    }
}
