package com.bytedance.bdtracker;

public class kl0 {
    /** True when a task-record reply arrived with its data. */
    public static boolean c(jl0 reply) {
        return reply != null && reply.c != null;
    }
}
