package com.bytedance.bdtracker;

/** A withdraw choice: a amount in yuan, b its withdraw task id. */
public class jf0 {
    public int a;
    public String b;

    public jf0(int amount, String taskId) {
        this.a = amount;
        this.b = taskId;
    }
}
