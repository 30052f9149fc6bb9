package com.miterix.utilslibrary.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private TimeUtils() {
    }

    public static String getFriendlyTimeSpanByNow(Date date) {
        return getFriendlyTimeSpanByNow(date.getTime());
    }

    /**
     * How long ago a time in milliseconds was: 刚刚 under a minute, then minutes and hours ago,
     * 昨天 with the time for yesterday, and the date for anything older or in the future.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span >= 0) {
            if (span < 60 * 1000) {
                return "刚刚";
            }
            if (span < 60 * 60 * 1000) {
                return span / (60 * 1000) + "分钟前";
            }
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(now);
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            long startOfToday = today.getTimeInMillis();
            if (millis >= startOfToday) {
                return span / (60 * 60 * 1000) + "小时前";
            }
            if (millis >= startOfToday - 24 * 60 * 60 * 1000) {
                return new SimpleDateFormat("昨天 HH:mm", Locale.getDefault()).format(new Date(millis));
            }
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
