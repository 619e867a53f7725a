package com.bytedance.bdtracker;

/** A prize of a lucky-draw event: a its type (LUCKY_BOX, COIN_n, CASHCOUPON, ...), b its text. */
public class ei0 {
    public String a;
    public String b;
}
