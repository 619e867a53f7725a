package com.bytedance.bdtracker;

/** Task ids of the bookkeeping, video and share tasks (from the config). */
public class bx0 {
    /** True while the user holds under 20,000 coins ("2W_DOWN" on the draw page). */
    public static boolean a(String activityId) {
        return vl0.a() < 20000;
    }

    public static String b() {
        return yw0.b().s("account_record");
    }

    public static String e() {
        return yw0.b().s("video_task");
    }

    public static String n() {
        return yw0.b().s("share_task");
    }
}
