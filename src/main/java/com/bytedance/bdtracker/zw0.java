package com.bytedance.bdtracker;

/** Holder of the task-config types. */
public class zw0 {

    /**
     * New-user task config: a scratch card, b wheel, c idiom, d event, e bookkeeping, f games,
     * g bind WeChat, h sign-in reminder, i video, j share, k phone.
     */
    public static class s {
        public t a = new t(1000, 5000, "new_card");
        public t b = new t(1000, 3000, "new_wheel");
        public t c = new t(800, 2000, "new_idiom");
        public t d = new t(1000, 10000, "new_event");
        public t e = new t(500, 500, "new_account");
        public t f = new t(1000, 5000, "new_game");
        public t g = new t(2000, 2000, "new_bind");
        public t h = new t(500, 500, "new_remind");
        public t i = new t(300, 500, "new_video");
        public t j = new t(1000, 1000, "new_share");
        public t k = new t(2000, 2000, "new_phone");
    }

    /** One task: a new-user coins, b coins shown for the repeatable entry, c new-user task id. */
    public static class t {
        public int a;
        public int b;
        public String c;

        public t(int a, int b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
