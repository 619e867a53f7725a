package com.bytedance.bdtracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses a time sent by the server.
 */
public class em0 {

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; anything else gives the epoch. */
    public static Date a(String text) {
        if (text != null) {
            for (String format : new String[]{gm0.a, gm0.b}) {
                try {
                    return new SimpleDateFormat(format, Locale.getDefault()).parse(text);
                } catch (ParseException e) {
                    // try the next format
                }
            }
        }
        return new Date(0L);
    }
}
