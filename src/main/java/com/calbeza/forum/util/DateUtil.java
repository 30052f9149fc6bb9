/*
 * Formats dates with Locale.CHINA patterns for display, and compares today's date with one kept in
 * shared preferences. getTimestampString picks a pattern by comparing the date's year and
 * day-of-year with the device clock's, then formats with it. Each call builds a fresh
 * SimpleDateFormat, so nothing is shared between threads.
 */
package com.calbeza.forum.util;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the chat and publishing screens show them.
 */
public class DateUtil {

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getNormalDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * A message time: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else
     * "yyyy-MM-dd HH:mm".
     */
    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (sameDay(now, then)) {
            pattern = "HH:mm";
        } else {
            // The clone leaves now intact for the year test below. Subtracting from DAY_OF_YEAR
            // rolls across the year, so on 1 January "yesterday" is 31 December of the year
            // before.
            Calendar yesterday = (Calendar) now.clone();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(yesterday, then)) {
                pattern = "昨天 HH:mm";
            } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
                pattern = "MM-dd HH:mm";
            } else {
                pattern = "yyyy-MM-dd HH:mm";
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Both calendars come from Calendar.getInstance and use the default time zone, so days are
     * judged in local time.
     */
    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whether the guide saved under the key (as the day it was closed) was closed today, so it
     * need not show again today.
     */
    public static boolean hasShowNotiGuide(String key) {
        // The stored value must use this same yyyy-MM-dd pattern to match. An absent key yields
        // the default, which matches no date, so the guide shows.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return today.equals(SpUtils.getInstance().getString(key, ""));
    }
}
