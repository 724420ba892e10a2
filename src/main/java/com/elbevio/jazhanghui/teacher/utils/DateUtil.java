package com.elbevio.jazhanghui.teacher.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期计算(排行榜按周翻页)
 */
public class DateUtil {

    /**
     * 接口中日期的格式
     */
    public static final String standard_format = "yyyy-MM-dd";

    /**
     * 按格式解析日期, 失败时返回null
     */
    public static Date parse(String date, String pattern) {
        if (StringUtil.isNullOrEmpty(date)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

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
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(standard_format, Locale.CHINA).format(calendar.getTime());
    }
}
