/*
 * Builds a Date for the present moment from a Calendar in the default time zone and locale.
 */
package com.cydario.calendar.util;

import com.cydario.calendar.entity.Date;

import java.util.Calendar;

public class DateUtil {

    /**
     * 今天所在的月（日期为今天）
     */
    public static Date currentMonth() {
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, so a call made in March yields month 2.
        return new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
