package com.bytedance.bdtracker;

import com.blankj.utilcode.util.SPStaticUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Lucky draws of an event: today's count and the draw itself (done by the server). */
public class di0 {
    /** Draws a day. */
    static final int LIMIT = 12;
    private static final di0 INSTANCE = new di0();
    private String current;

    /** Result of a draw: the prize type (null when it failed) and how it opens (1 red packet, 0 other). */
    public interface a_2 {
        void a(String award, int openType);
    }

    /** Draw reply: c.a prize type, c.b open type, c.c today's draws, c.d/c.e total and today's coins. */
    public static class c_2 {
        public d_2 c;

        public static class d_2 {
            public String a;
            public int b;
            public int c;
            public int d;
            public int e;
        }
    }

    public static di0 b() {
        return INSTANCE;
    }

    /** The event the page shows. */
    public void a(String activityId) {
        current = activityId;
    }

    /** -1 before the event, 13 after its 4 draw days, else today's draws (12 = today's limit). */
    public int a(qi0 event) {
        if (event == null) {
            return -1;
        }
        long now = System.currentTimeMillis();
        if (now < event.c) {
            return -1;
        }
        if (now >= event.c + 4 * lh0.DAY) {
            return 13;
        }
        return Math.min(LIMIT, SPStaticUtils.getInt(key(event.i), 0));
    }

    /** Draws once; the callback gets the prize type, or null when the draw failed. */
    public void a(a_2 callback, qi0 event) {
        String id = event != null ? event.i : current;
        wk0.c().post(null, "api/activity/draw", wk0.body("activity_id", id), c_2.class, false, reply -> {
            if (reply == null || reply.c == null) {
                callback.a(null, 0);
                return;
            }
            SPStaticUtils.put(key(id), reply.c.c);
            vl0.a(reply.c.d, reply.c.e);
            callback.a(reply.c.a, reply.c.b);
        }, (code, msg) -> {
            if (code == -8) {
                SPStaticUtils.put(key(id), LIMIT);
            }
            callback.a(null, 0);
        });
    }

    private static String key(String activityId) {
        return "draw_count_" + activityId + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
