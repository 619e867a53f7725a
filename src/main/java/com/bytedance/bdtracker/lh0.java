package com.bytedance.bdtracker;

import java.util.ArrayList;
import java.util.List;

/** The lucky-draw events of the config. An event draws for 4 days from its start, exchange runs on day 5. */
public class lh0 {
    static final long DAY = 24L * 60 * 60 * 1000;

    /** Events running now (from start to the end of the exchange day). */
    public static List<qi0> a() {
        List<qi0> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (qi0 event : yw0.b().e) {
            if (event != null && now >= event.c && now < event.c + 6 * DAY) {
                list.add(event);
            }
        }
        return list;
    }

    /** An event is running now (and, when asked, it may pop up). */
    public static boolean a(boolean popup) {
        for (qi0 event : a()) {
            if (!popup || event.d) {
                return true;
            }
        }
        return false;
    }

    /** The event of that id; the first running one (else the first known) when the id is unknown. Never null. */
    public static qi0 b(String activityId) {
        for (qi0 event : yw0.b().e) {
            if (event != null && event.i != null && event.i.equals(activityId)) {
                return event;
            }
        }
        List<qi0> running = a();
        if (!running.isEmpty()) {
            return running.get(0);
        }
        if (!yw0.b().e.isEmpty()) {
            return yw0.b().e.get(0);
        }
        // No config yet: an event with no prizes keeps the page up; its draws fail like a lost network.
        qi0 none = new qi0();
        none.a = "";
        none.b = "";
        none.c = System.currentTimeMillis() - DAY;
        none.i = activityId == null ? "0" : activityId;
        none.j = new ArrayList<>();
        none.f = new qi0.a_2();
        none.k = new qi0.b_2();
        none.k.c = "#FF6A3D";
        none.k.d = "#FFB347";
        none.k.g = "#FFFFFF";
        none.k.h = "#FFE400";
        return none;
    }

    /** Start time of the event (0 when there is none). */
    public static long c(String activityId) {
        qi0 event = b(activityId);
        return event == null ? 0 : event.c;
    }

    /** Image URL of the event for a key (act_bg_title, act_title, wheel_start_btn, ...), or "". */
    public static String a(String key, String activityId) {
        qi0 event = b(activityId);
        if (event == null || event.l == null || event.l.get(key) == null) {
            return "";
        }
        return event.l.get(key);
    }
}
