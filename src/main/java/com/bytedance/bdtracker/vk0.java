package com.bytedance.bdtracker;

/** Money and task-centre settings (from the config). */
public class vk0 {
    private static final vk0 INSTANCE = new vk0();

    public static vk0 S0() {
        return INSTANCE;
    }

    /** Coins per yuan. */
    public int n() {
        return yw0.b().n("coin_rate", 10000);
    }

    /** Feed list under the task reward dialog. */
    public String q() {
        return yw0.b().s("unit_feed_task");
    }

    /** Rewarded video of the task x2. */
    public String d0() {
        return yw0.b().s("unit_reward_task_double");
    }

    /** Rewarded video of the video task. */
    public String q0() {
        return yw0.b().s("unit_reward_video_task");
    }

    /** Second rewarded-video unit of the video task. */
    public String C() {
        return yw0.b().s("unit_reward_video_task2");
    }

    /** Lucky-box styles of the draw page. */
    public oi0 N() {
        oi0 styles = new oi0();
        for (Integer style : yw0.b().l) {
            if (style != null) {
                styles.a.add(new oi0.a_2(style));
            }
        }
        return styles;
    }
}
