/*
 * Converts between date strings, second-based timestamps and formatted date parts, formatting with
 * SimpleDateFormat in the device's default time zone and locale.
 */
package com.dalrevex.panoramic.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 */
public class TimeUtils {

    /** "yyyy-MM-dd HH:mm:ss"转为毫秒 */
    public static long getLongTimeFromTimeStr2(String time) {
        return DateUtil.getTimeStamp(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** 秒级时间戳是当月几号 */
    public static String getScheduleDays(long seconds) {
        // Pattern d has no leading zero, so day 5 gives "5", while getCurrentDay's dd gives "05".
        return formatDate(seconds * 1000, "d");
    }

    /** "yyyy-MM-dd"转为秒级时间戳 */
    public static long getUnixTimeStamp(String date) {
        // Divides the millisecond result by 1000 to get whole seconds, dropping any remainder.
        return DateUtil.getTimeStamp(date, "yyyy-MM-dd") / 1000;
    }

    public static String getCurrentYear(long seconds) {
        return formatDate(seconds * 1000, "yyyy");
    }

    public static String getCurrentMonth(long seconds) {
        return formatDate(seconds * 1000, "MM");
    }

    public static String getCurrentDay(long seconds) {
        return formatDate(seconds * 1000, "dd");
    }

    public static String formatDate(long millis, String pattern) {
        // A new formatter per call means callers on different threads never share one
        // SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
