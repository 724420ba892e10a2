/*
 * Parses and formats dates with Chinese-locale patterns and turns message timestamps into the
 * short labels used in chat and lists. Both label methods first count calendar days back from
 * today with daysBeforeToday. They then pick a pattern for the same day, the previous day, the
 * same calendar year or an older date. A new SimpleDateFormat is built on every call, so calls
 * share no formatter state.
 */
package com.elbevio.jazhanghui.teacher.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化及消息时间显示
 */
public class DateUtils {

    /**
     * 接口中日期的格式
     */
    public static final String standard_format = "yyyy-MM-dd";

    /**
     * 按格式解析日期, 失败时返回null
     */
    public static Date parse(String date, String pattern) {
        // Null or empty text returns null before parsing, just as text that does not match the
        // pattern does.
        if (StringUtil.isNullOrEmpty(date)) {
            return null;
        }
        try {
            // Locale.CHINA decides the language of any month or weekday names in the pattern.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按格式输出日期, date为null时返回""
     */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 毫秒换算成秒(四舍五入); 负数返回-1
     */
    public static long getSecondsByMilliseconds(long milliseconds) {
        if (milliseconds < 0) {
            return -1;
        }
        // Adding 500 before the integer division rounds half up, e.g. 1499 ms gives 1 and 1500 ms
        // gives 2.
        return (milliseconds + 500) / 1000;
    }

    /**
     * 消息时间的显示文字: 今天 "HH:mm", 昨天 "昨天 HH:mm", 今年 "M月d日 HH:mm", 更早 "yyyy年M月d日 HH:mm"
     *
     * @param abbreviate 为true时昨天及更早的时间不带时分(用于会话列表)
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Date date = new Date(milliseconds);
        String time = format(date, "HH:mm");
        int days = daysBeforeToday(date);
        String day;
        // The same day returns only the time, whatever abbreviate is.
        if (days == 0) {
            return time;
        } else if (days == 1) {
            day = "昨天";
        } else if (isThisYear(date)) {
            day = format(date, "M月d日");
        } else {
            day = format(date, "yyyy年M月d日");
        }
        return abbreviate ? day : day + " " + time;
    }

    /**
     * 列表中的时间: 今天 "HH:mm", 昨天 "昨天 HH:mm", 今年 "MM-dd HH:mm", 更早 "yyyy-MM-dd HH:mm"
     */
    public static String formatTimestampString(Date date) {
        if (date == null) {
            return "";
        }
        int days = daysBeforeToday(date);
        if (days == 0) {
            return format(date, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + format(date, "HH:mm");
        } else if (isThisYear(date)) {
            return format(date, "MM-dd HH:mm");
        }
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 与今天相差的自然天数, 今天为0, 昨天为1, 将来为负数
     */
    private static int daysBeforeToday(Date date) {
        // Both calendars are cut to midnight in the default time zone, so the difference counts
        // calendar days rather than 24-hour spans; e.g. 23:50 yesterday and 00:10 today are one
        // day apart.
        Calendar today = Calendar.getInstance();
        clearTime(today);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        clearTime(day);
        long diff = today.getTimeInMillis() - day.getTimeInMillis();
        // rounding absorbs the one-hour difference across a daylight saving change
        return (int) Math.round(diff / (24 * 60 * 60 * 1000.0));
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Reads the current year before setTime overwrites the same calendar with the given date.
     */
    private static boolean isThisYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) == year;
    }
}
