package com.bytedance.bdtracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing with the app's formats.
 */
public class gm0 {
    /** Date and time. */
    public static final String a = "yyyy-MM-dd HH:mm:ss";
    /** Date. */
    public static final String b = "yyyy-MM-dd";
    /** Month and day, five characters. */
    public static final String c = "MM.dd";

    /** Now, in millis. */
    public static long b() {
        return System.currentTimeMillis();
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String c() {
        return a(b(), a);
    }

    /** Now, in the given format. */
    public static String a(String format) {
        return a(b(), format);
    }

    public static String a(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    public static long a(Date date) {
        return date.getTime();
    }

    /** The time of a text in the given format, or 0 when it does not parse. */
    public static long b(String text, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0L;
        }
    }
}
