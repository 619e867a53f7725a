package com.bytedance.bdtracker;

/** One claim record: a record id, b claim time "yyyy-MM-dd HH:mm:ss", c coins. */
public class tl0 {
    public String a;
    public String b;
    public int c;
}
