/*
 * Provides a lazily created shared instance, converts a timestamp string in seconds to formatted
 * text, and returns the current local time as a Date.
 */
package com.nd.submitsuggest.util;

import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeUtil {
	private static TimeUtil instance = null;

	public static synchronized TimeUtil getInstance() {
		if (instance == null) {
			instance = new TimeUtil();
		}
		return instance;
	}

	/**
	 * Example: "60" becomes 60000 ms, one minute past the epoch in the default zone; unparsable
	 * input leaves stamp at 0, which formats the epoch itself.
	 */
	public static String formatTimestamp(String stampstr) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String res = "";
		long stamp = 0;
		try {
			stamp = Long.parseLong(stampstr) * 1000;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			res = format.format(stamp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	public static Date now() {
		Time time = new Time();
		time.setToNow();
		// Seconds and milliseconds come from this Date's own construction; only the fields below
		// are overwritten.
		Date ret = new Date();
		// Date.setYear expects the year minus 1900
		ret.setYear(time.year - 1900);
		ret.setMonth(time.month);
		ret.setDate(time.monthDay);
		ret.setHours(time.hour);
		ret.setMinutes(time.minute);
		return ret;
	}

}
