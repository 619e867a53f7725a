package com.bytedance.bdtracker;

/** New-user withdraw task: a its task id, b whether its condition is met. */
public class ml0 {
    public String a;
    public boolean b;
}
