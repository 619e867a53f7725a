/*
 * Each public method gets a task id from dx0 and returns one end of that task's coin range from
 * yw0.b().t: index 0 is the minimum, index 1 the maximum.
 */
package com.bytedance.bdtracker;

/** Coin amounts of the awards: each pair is (min, max) of the task's range in the config. */
public class cx0 {
    /**
     * Relies on t returning an array of at least two entries for the id.
     */
    private static int min(String taskId) {
        return yw0.b().t(taskId)[0];
    }

    private static int max(String taskId) {
        return yw0.b().t(taskId)[1];
    }

    /** Box coins. */
    public static int a() {
        // Only the maximum is offered for the box.
        return max(dx0.a());
    }

    public static int b() {
        return max(dx0.b());
    }

    public static int c() {
        return min(dx0.b());
    }

    public static int d() {
        return max(dx0.c());
    }

    public static int e() {
        return min(dx0.c());
    }

    public static int h() {
        return max(dx0.e());
    }

    public static int i() {
        return min(dx0.e());
    }

    public static int j() {
        return max(dx0.f());
    }

    public static int k() {
        return min(dx0.f());
    }

    public static int l() {
        return max(dx0.g());
    }

    public static int m() {
        return min(dx0.g());
    }

    public static int n() {
        return max(dx0.j());
    }

    public static int o() {
        return min(dx0.j());
    }

    /**
     * p and r give the range of dx0.h and q and s that of dx0.i, so the letters of a pair are not
     * adjacent.
     */
    public static int p() {
        return max(dx0.h());
    }

    public static int q() {
        return max(dx0.i());
    }

    public static int r() {
        return min(dx0.h());
    }

    public static int s() {
        return min(dx0.i());
    }
}
