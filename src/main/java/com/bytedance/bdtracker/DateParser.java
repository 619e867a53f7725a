/*
 * Converts a "yyyy-MM-dd HH:mm:ss" string into its epoch-millisecond value, returned as a decimal
 * string.
 */
package com.bytedance.bdtracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateParser {
    static {
        new SimpleDateFormat("MM月dd日", Locale.getDefault());
        new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
    }

    public static String parseTimestamp(String date) throws ParseException {
        // Parses in the default time zone; text that does not match the pattern, such as a date
        // without its time part, throws ParseException.
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime());
    }
}
