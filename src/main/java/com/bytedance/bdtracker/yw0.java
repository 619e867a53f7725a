package com.bytedance.bdtracker;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The remote config, kept from the last config reply (defaults until one arrives): c the
 * novice gift, i the new-user tasks, t the task table (id to {min coins, max coins, daily limit,
 * once}), s id and ad-unit overrides, n other numbers, e the lucky-draw events, l lucky-box styles.
 */
public class yw0 {
    private static final String KEY = "core_remote_config";
    private static yw0 instance;

    public a_2 c = new a_2();
    public zw0.s i = new zw0.s();
    public Map<String, int[]> t = new HashMap<>();
    public Map<String, String> s = new HashMap<>();
    public Map<String, Integer> n = new HashMap<>();
    public List<qi0> e = new ArrayList<>();
    public List<Integer> l = new ArrayList<>(Arrays.asList(1, 2));

    /** Novice gift: a coins, b its cash text, c/d scratch-card coins and text, e/f wheel, g task ids. */
    public static class a_2 {
        public int a = 3000;
        public String b = "0.3";
        public int c = 2000;
        public String d = "0.2";
        public int e = 2000;
        public String f = "0.2";
        public List<String> g = new ArrayList<>(Arrays.asList("novice_gift"));
    }

    public yw0() {
        t.put("novice_gift", new int[]{3000, 3000, 1, 1});
        t.put("box", new int[]{500, 500, 3, 0});
        t.put("clock_makeup", new int[]{50, 100, 20, 0});
        t.put("clock", new int[]{100, 200, 40, 0});
        t.put("pet_task", new int[]{100, 200, 40, 0});
        t.put("pet_redpacket", new int[]{300, 500, 10, 0});
        t.put("pet_makeup", new int[]{50, 100, 20, 0});
        t.put("float_coin", new int[]{20, 80, 20, 0});
        t.put("pet_float", new int[]{20, 80, 28, 0});
        t.put("red_envelope", new int[]{100, 300, 24, 0});
        t.put("account_record", new int[]{200, 200, 5, 0});
        t.put("video_task", new int[]{300, 500, 10, 0});
        t.put("share_task", new int[]{1000, 1000, 1, 1});
    }

    public static synchronized yw0 b() {
        if (instance == null) {
            String json = SPStaticUtils.getString(KEY, "");
            try {
                instance = json.isEmpty() ? null : new Gson().fromJson(json, yw0.class);
            } catch (RuntimeException e) {
                instance = null;
            }
            if (instance == null) {
                instance = new yw0();
            }
        }
        return instance;
    }

    /** Keeps a config from the server (its missing parts take the defaults). */
    public static synchronized void a(yw0 config) {
        if (config == null) {
            return;
        }
        yw0 d = new yw0();
        if (config.c == null) config.c = d.c;
        if (config.i == null) config.i = d.i;
        if (config.t == null) config.t = d.t;
        if (config.s == null) config.s = d.s;
        if (config.n == null) config.n = d.n;
        if (config.e == null) config.e = d.e;
        if (config.l == null) config.l = d.l;
        instance = config;
        SPStaticUtils.put(KEY, new Gson().toJson(config));
        wx.a = config.s("unit_reward_main");
    }

    /** The id or ad unit configured for a name (the name itself when not overridden). */
    public String s(String name) {
        String v = s.get(name);
        return v == null || v.isEmpty() ? name : v;
    }

    public int n(String name, int def) {
        Integer v = n.get(name);
        return v == null ? def : v;
    }

    /** Task table row {min, max, daily limit, once} of a task id. */
    public int[] t(String taskId) {
        int[] v = t.get(taskId);
        return v == null || v.length < 4 ? new int[]{0, 0, 0, 0} : v;
    }
}
