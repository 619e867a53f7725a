package com.bytedance.bdtracker;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * New-user task state on this device: a task is "done" once its feature was used (e), then
 * claimable until its award was handled (d).
 */
public class hf0 {
    private static final String DONE = "new_task_done_";
    private static final String AWARDED = "new_task_awarded_";

    /**
     * Where the red-packet entry leads: the first not yet done of scratch card (900), wheel (300),
     * event (800) and games (901); the event once all are done.
     */
    public static int a() {
        zw0.s tasks = yw0.b().i;
        if (!done(tasks.a.c)) return 900;
        if (!done(tasks.b.c)) return 300;
        if (!done(tasks.d.c)) return 800;
        if (!done(tasks.f.c)) return 901;
        return 800;
    }

    /** The task's award was handled. */
    public static boolean b(if0 task) {
        return task != null && !zm0.a(task.b()) && SPStaticUtils.getBoolean(AWARDED + task.b(), false);
    }

    /** The task is done and its award not yet handled. */
    public static boolean c(if0 task) {
        return task != null && !zm0.a(task.b()) && done(task.b()) && !b(task);
    }

    public static void d(if0 task) {
        if (task != null && !zm0.a(task.b())) {
            SPStaticUtils.put(AWARDED + task.b(), true);
        }
    }

    /** Marks a new-user task done. */
    public static void e(String taskId) {
        if (!zm0.a(taskId)) {
            SPStaticUtils.put(DONE + taskId, true);
        }
    }

    private static boolean done(String taskId) {
        return SPStaticUtils.getBoolean(DONE + taskId, false);
    }
}
