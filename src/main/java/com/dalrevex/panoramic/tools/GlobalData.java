package com.dalrevex.panoramic.tools;

import com.cydario.calendar.entity.Date;

/**
 * 全局数据
 */
public class GlobalData {

    /** 日历选择页打开时显示的日期 */
    public static Date toDate;
}
