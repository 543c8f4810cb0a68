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
}
