package com.bytedance.bdtracker;

/** Coin amounts of the bookkeeping, video and share tasks (from the config). */
public class ax0 {
    /** Bookkeeping reward cash (fen). */
    public static int a() {
        return yw0.b().n("account_cash", 0);
    }

    /** Bookkeeping reward coins. */
    public static int b() {
        return yw0.b().t(bx0.b())[1];
    }

    /** Share reward max. */
    public static int s() {
        return yw0.b().t(bx0.n())[1];
    }

    /** Share reward min. */
    public static int t() {
        return yw0.b().t(bx0.n())[0];
    }

    /** Video reward max. */
    public static int u() {
        return yw0.b().t(bx0.e())[1];
    }

    /** Video reward min. */
    public static int v() {
        return yw0.b().t(bx0.e())[0];
    }
}
