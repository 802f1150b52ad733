/*
 * Converts between millisecond timestamp strings and pattern-formatted text; parsing uses
 * SimpleDateFormat with the default locale and time zone.
 */
package com.dalrevex.panoramic.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 日期工具
 */
public class DateUtil {

    /** 毫秒时间戳转为pattern格式的时间 */
    public static String timet1(String pattern, String time) {
        // Long.parseLong throws NumberFormatException on a non-numeric or null time.
        return TimeUtils.formatDate(Long.parseLong(time), pattern);
    }

    /** pattern格式的时间转为毫秒时间戳，解析失败返回0 */
    public static long getTimeStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
