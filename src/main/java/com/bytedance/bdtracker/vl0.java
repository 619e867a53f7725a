package com.bytedance.bdtracker;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;

/**
 * The signed-in user, the coin balances of the last reply and the contact address. Each is kept in the default
 * preferences file as well, so they survive a restart.
 */
public class vl0 {
    private static final String KEY_USER = "vl0_user_info";
    private static final String KEY_COIN = "vl0_user_coin";
    private static final String KEY_COIN_D = "vl0_user_coin_d";
    private static final String KEY_ADDRESS = "vl0_user_address";

    private static ul0 user;
    private static gf0 address;

    /** The signed-in user, or null. */
    public static synchronized ul0 b() {
        if (user == null) {
            user = read(KEY_USER, ul0.class);
        }
        return user;
    }

    public static synchronized void a(ul0 userInfo) {
        user = userInfo;
        write(KEY_USER, userInfo);
    }

    /** The coin balance. */
    public static int a() {
        return SPStaticUtils.getInt(KEY_COIN, 0);
    }

    /** The balance values {@code c} and {@code d} of a reply: c is the coin balance, d is kept beside it. */
    public static void a(int coin, int d) {
        SPStaticUtils.put(KEY_COIN, coin);
        SPStaticUtils.put(KEY_COIN_D, d);
    }

    /** The stored contact address, or null. */
    public static synchronized gf0 c() {
        if (address == null) {
            address = read(KEY_ADDRESS, gf0.class);
        }
        return address;
    }

    public static synchronized void a(gf0 info) {
        address = info;
        write(KEY_ADDRESS, info);
    }

    private static <T> T read(String key, Class<T> type) {
        String json = SPStaticUtils.getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void write(String key, Object value) {
        if (value == null) {
            SPStaticUtils.remove(key);
        } else {
            SPStaticUtils.put(key, new Gson().toJson(value));
        }
    }
}
