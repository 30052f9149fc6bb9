package com.miterix.utilslibrary.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Two chat messages closer than this share one time label.
     */
    private static final long CLOSE_ENOUGH_MILLIS = 30 * 1000;
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String[] CHINESE_MONTHS = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    /**
     * The day of each month on which its second constellation begins (January 20 starts Aquarius).
     */
    private static final int[] CONSTELLATION_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private DateUtils() {
    }

    /**
     * Formats a time in milliseconds with the pattern, in the device's time zone; null gives "".
     */
    public static String timestampToStringFormat(Long millis, String pattern) {
        if (millis == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String currentTimestampToStringFormat(String pattern) {
        return timestampToStringFormat(System.currentTimeMillis(), pattern);
    }

    /**
     * A date such as 2000/01/31 or 2000-01-31 as seconds since 1970 at that day's midnight, in
     * the device's time zone; "" when the text is not such a date.
     */
    public static String toTimestamp(String date) {
        if (date == null) {
            return "";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            format.setLenient(false);
            return String.valueOf(format.parse(date.trim().replace("-", "/")).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * The constellation of a birthday written as yyyy-MM-dd or yyyy/MM/dd; "" when it cannot be
     * read.
     */
    public static String getConstellation(String birthday) {
        if (birthday == null) {
            return "";
        }
        String[] parts = birthday.trim().split("[-/]");
        if (parts.length < 3) {
            return "";
        }
        try {
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            if (month < 1 || month > 12 || day < 1 || day > 31) {
                return "";
            }
            return day < CONSTELLATION_START_DAYS[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month % 12];
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < CLOSE_ENOUGH_MILLIS;
    }

    /**
     * Whether now, in seconds since 1970, lies from start to expire.
     */
    public static boolean isTimeValid(long startSeconds, long expireSeconds) {
        long now = System.currentTimeMillis() / 1000;
        return now >= startSeconds && now <= expireSeconds;
    }

    /**
     * A length in seconds as mm:ss, or h:mm:ss from one hour on.
     */
    public static String toTimeBySecond(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    /**
     * A length in milliseconds as mm:ss, or h:mm:ss from one hour on.
     */
    public static String getTimeLong(long millis) {
        return toTimeBySecond((int) (millis / 1000));
    }

    /**
     * The month of a time in milliseconds in Chinese, such as 三月.
     */
    public static String getChineseMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return CHINESE_MONTHS[calendar.get(Calendar.MONTH)];
    }

    /**
     * The day of the month of a time in milliseconds.
     */
    public static int getDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isTheSameDay(long millis1, long millis2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(millis1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(millis2);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whole hours from {@code earlier} to {@code later}, both written as yyyy-MM-dd HH:mm:ss; 0
     * when either cannot be read.
     */
    public static long getTimeDifference(String later, String earlier) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault());
        try {
            return (format.parse(later).getTime() - format.parse(earlier).getTime()) / (60 * 60 * 1000);
        } catch (ParseException e) {
            return 0;
        }
    }
}
