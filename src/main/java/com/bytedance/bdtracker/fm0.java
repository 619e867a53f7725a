package com.bytedance.bdtracker;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar-day helpers.
 */
public class fm0 {

    /** Now. */
    public static Date b() {
        return new Date();
    }

    /** True when both dates fall on the same calendar day. */
    public static boolean a(Date first, Date second) {
        Calendar one = Calendar.getInstance();
        one.setTime(first);
        Calendar two = Calendar.getInstance();
        two.setTime(second);
        return one.get(Calendar.YEAR) == two.get(Calendar.YEAR)
                && one.get(Calendar.DAY_OF_YEAR) == two.get(Calendar.DAY_OF_YEAR);
    }
}
