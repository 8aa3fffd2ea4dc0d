/*
 * Builds a new SimpleDateFormat in the default locale on each call, so no formatter state is
 * shared between threads.
 */
package com.dornemex.sdk.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

	/**
	 * 按指定格式(如"yyyyMMdd")格式化日期
	 */
	public static String customFormatByStyle(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}
}
