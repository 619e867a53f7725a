package com.bytedance.bdtracker;

/**
 * EventBus event posted when a novice-gift dialog closes.
 */
public class dy {
}
