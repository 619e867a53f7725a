package com.bytedance.bdtracker;

/**
 * EventBus event with the result of a WeChat authorisation: the code, empty when the user refused.
 */
public class kg0 {
    public String a;

    public kg0(String code) {
        this.a = code;
    }
}
