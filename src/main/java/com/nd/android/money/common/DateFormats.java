/*
 * Date pattern strings in SimpleDateFormat style, plus several aliases that hold the same patterns
 * under other names.
 */
package com.nd.android.money.common;

/**
 * 日期格式
 * 
 */
public final class DateFormats {
	// 长日期格式
	public static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
	// 日期格式
	public static String dateFormat = "yyyy-MM-dd";
	// 年格式
	public static String yearFormat = "yyyy";
	// 年月格式
	public static String yearMonthFormat = "yyyy-MM";
	// 月格式
	public static String monthFormat = "M";
	// 调用处使用的别名
	public static String DATE_TIME = dateTimeFormat;
	/**
	 * The aliases copy the base value once, at class initialization, so reassigning a base pattern
	 * later does not change them.
	 */
	public static String DATE = dateFormat, DATE_FORMAT = dateFormat, dayFormat = dateFormat, fullDate = dateFormat;
	public static String YEAR = yearFormat, year = yearFormat;
	public static String YEAR_MONTH = yearMonthFormat, yearMonth = yearMonthFormat;
	public static String MONTH_TITLE = monthFormat;
}
