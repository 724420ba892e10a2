package com.elbevio.jazhanghui.teacher.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期计算(排行榜按周翻页); 解析与格式化见DateUtils
 */
public class DateUtil extends DateUtils {

    /**
     * 指定日期前后若干天的日期
     *
     * @param date 日期, standard_format格式
     * @param days 天数, 负数为之前
     * @return standard_format格式的日期; date不能解析时原样返回
     */
    public static String getSpecifiedDay(String date, int days) {
        Date d = parse(date, standard_format);
        if (d == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Overflow carries into month and year. Adding 7 days to day 28 of a 30-day month gives
        // day 5 of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), standard_format);
    }
}
