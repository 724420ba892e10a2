/*
 * Converts between epoch milliseconds and display strings with fixed SimpleDateFormat patterns in
 * the device's default time zone and locale. Formatting helpers build a formatter for each call
 * and format the instant directly. Parsing helpers return 0 when the text does not match their
 * pattern, so 0 also serves as the failure value.
 */
package com.elbevio.jazhanghui.teacher.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeRender {

	/**
	 * Static field replaced on every getDate call; getDate is the only method that uses it.
	 */
	private static SimpleDateFormat formatBuilder;

	public static String getDate(String format) {
		formatBuilder = new SimpleDateFormat(format);
		return formatBuilder.format(new Date());
	}

	public static String getDate() {
		return getDate("MM/dd  HH:mm:ss");
	}

	public static String mill2String(long mills) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(mills);
		Date date = new Date(mills);
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
		return format.format(date);
	}

	public static String mill2String2(long mills) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(mills);
		Date date = new Date(mills);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		return format.format(date);
	}
	
	public static String mill2String3(long mills) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(mills);
		Date date = new Date(mills);
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(date);
	}
	
	public static String officalMill2String2(long mills) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(mills);
		Date date = new Date(mills);
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd  HH:mm");
		return format.format(date);
	}

	/**
	 * Expects "MM/dd HH:mm:ss" text and puts the four-digit current year in front of it, so the
	 * combined string matches the "yyyyMM/dd HH:mm:ss" pattern below.
	 */
	public static long string2Mills(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM/dd HH:mm:ss");
		SimpleDateFormat sd = new SimpleDateFormat("yyyy");
		String year = sd.format(new Date());
		String times = year + time;
		long l = 0;
		try {
			l = sdf.parse(times).getTime();
		} catch (ParseException e) {
		}
		return l;
	}

	public static long gradeString2Mill(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		long l = 0;
		try {
			l = sdf.parse(time).getTime();
		} catch (ParseException e) {
		}
		return l;
	}

	public static long officalString2Mills(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long l = 0;
		try {
			// Only ParseException is caught and turned into 0; a null time throws
			// NullPointerException out of this method.
			l = sdf.parse(time).getTime();
		} catch (ParseException e) {
		}
		return l;
	}

	public static long officalString2Mills2(String time) {
		// The pattern has no year, so the parsed instant falls in the epoch's default year, not
		// the current one as in string2Mills.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm:ss");
		long l = 0;
		try {
			l = sdf.parse(time).getTime();
		} catch (ParseException e) {
		}
		return l;
	}

	public static long realString2Mills(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long l = 0;
		try {
			l = sdf.parse(time).getTime();
		} catch (ParseException e) {
		}
		return l;
	}

}
