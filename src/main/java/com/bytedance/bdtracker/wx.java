package com.bytedance.bdtracker;

/** The rewarded-video unit preloaded by the main screen (updated from the config). */
public class wx {
    public static String a = "unit_reward_main";
}
