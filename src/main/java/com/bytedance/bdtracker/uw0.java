package com.bytedance.bdtracker;

/** Floating-coin and red-envelope limits (from the config's task table). */
public class uw0 {
    private static final uw0 INSTANCE = new uw0();

    public static uw0 m() {
        return INSTANCE;
    }

    /** Minutes after which the floating coins come back. */
    public int g() {
        return yw0.b().n("float_reset_minutes", 5);
    }

    /** Daily red-envelope claims. */
    public int h() {
        return yw0.b().t(dx0.j())[2];
    }

    /** Daily home floating-coin claims. */
    public int j() {
        return yw0.b().t(dx0.h())[2];
    }

    /** Daily pet bubble claims. */
    public int k() {
        return yw0.b().t(dx0.i())[2];
    }
}
