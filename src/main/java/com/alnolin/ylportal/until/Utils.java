/*
 * Small static helpers for empty checks and for cutting a date-time string down to its date.
 */
package com.alnolin.ylportal.until;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具
 */
public class Utils {

	public static boolean isStringEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Overload for lists: true for null or for zero elements.
	 */
	public static boolean isStringEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	/**
	 * "2026-03-01 09:30:00" gives "2026-03-01"; text in another form is returned as it is.
	 */
	public static String formatDateTime(String time) {
		if (isStringEmpty(time)) {
			return "";
		}
		try {
			// Both formats are made on each call because SimpleDateFormat is not thread-safe;
			// input that fails to parse, such as a date with no time part, falls to the catch.
			SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(in.parse(time));
		} catch (ParseException e) {
			return time;
		}
	}
}
