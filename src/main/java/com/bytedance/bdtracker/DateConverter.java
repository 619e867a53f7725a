/*
 * Reformats a timestamp of the form yyyy-MM-dd'T'HH:mm:ss into yyyy-MM-dd HH:mm:ss, returning null
 * when parsing fails.
 */
package com.bytedance.bdtracker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateConverter {
    public static String convert(String time) {
        // Parsing and formatting both use the default time zone, and neither step reads any zone
        // from the input text.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        DateFormat formatter = null;

        try {
            date = inputFormat.parse(time);

            // Formatting like - "Fri Jan 16 04:41:25 UTC 2015"
            SimpleDateFormat inputParser = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);
            // The parsed Date is turned into Date.toString() text and parsed again with a
            // UK-locale pattern; a ParseException at this step also yields null.
            date = inputParser.parse(date.toString());

            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } catch (ParseException ex) {
            ex.printStackTrace();
            return null;
        }

        return formatter.format(date);
    }
}
