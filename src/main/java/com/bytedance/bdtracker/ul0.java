package com.bytedance.bdtracker;

/**
 * The signed-in user: a id, b nickname, c avatar URL, e WeChat openid ("" when not bound),
 * h previous login time "yyyy-MM-dd HH:mm:ss", i WeChat union id (null when not linked).
 */
public class ul0 {
    public String a;
    public String b;
    public String c;
    public String e;
    public String h;
    public String i;
}
