/*
 * Static date helpers built on SimpleDateFormat, Calendar and the older java.util.Date setters.
 * They format the current time, an offset from now or a given date, parse yyyy-MM-dd text, step by
 * months or years, and find month boundaries. Each call builds its own SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package com.nd.android.common;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    public static String formatNow(String pattern) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(pattern);
        return simpledateformat.format(Calendar.getInstance().getTime());
    }

    /**
     * timeMillis is an offset added to the current time, not an absolute instant; a Long passed to
     * format is read as milliseconds.
     */
    public static String formatOffset(String pattern, long timeMillis) {
        long currentMillis = Calendar.getInstance().getTime().getTime();
        long targetMillis = currentMillis + timeMillis;
        SimpleDateFormat simpledateformat = new SimpleDateFormat(pattern);
        return simpledateformat.format(Long.valueOf(targetMillis));
    }

    public static String formatDate(String pattern, Date date) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(pattern);
        return simpledateformat.format(date);
    }

    public static Date firstDayOfMonth(Date date) {
        // Starts from the current instant, so the result keeps the current time of day rather than
        // midnight.
        Date result = new Date();
        int year = date.getYear();
        int month = date.getMonth();
        // reset the day first so that setting the month cannot roll over
        result.setDate(1);
        result.setYear(year);
        result.setMonth(month);
        result.setDate(1);
        return result;
    }

    public static Date addMonths(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Field 2 is Calendar.MONTH. Calendar clamps the day, so the 31st plus one month into a
        // 30-day month lands on the 30th.
        calendar.add(2, months);
        return calendar.getTime();
    }

    public static Date parseDate(String text) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        // Returns null instead of throwing when the text does not start with a date in this
        // pattern.
        return simpledateformat.parse(text, new ParsePosition(0));
    }

    public static Date lastDayOfMonth(Date date) {
        Date result = new Date();
        int year = date.getYear();
        date.getDate();
        int month = date.getMonth();
        int monthOneBased = month + 1;
        int maxDay = 31;

        // getMonth is zero-based, so one is added before matching. 31-day months keep 31; April,
        // June, September and November get 30; February gets 29 or 28. getYear counts from 1900,
        // hence the addition before the leap test; a year divisible by 100 but not by 400 gets 28.
        if (monthOneBased != 1 && monthOneBased != 3 && monthOneBased != 5 && 
            monthOneBased != 7 && monthOneBased != 8 && monthOneBased != 10 && monthOneBased != 12) {
            if (monthOneBased != 4 && monthOneBased != 6 && monthOneBased != 9 && monthOneBased != 11) {
                int fullYear = date.getYear() + 1900;
                boolean isLeap = (fullYear % 4 == 0 && fullYear % 100 != 0) || (fullYear % 400 == 0);
                maxDay = isLeap ? 29 : 28;
            } else {
                maxDay = 30;
            }
        }

        // reset the day first so that setting the month cannot roll over
        result.setDate(1);
        result.setYear(year);
        result.setMonth(month);
        result.setDate(maxDay);
        return result;
    }

    public static Date addYears(Date date, int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(1, years);
        return calendar.getTime();
    }

    /**
     * Changes and returns the Date passed in. December (month 11) becomes 13 in one-based terms,
     * which exceeds 12, so the year goes up by one and the month becomes 1, stored as 0.
     */
    public static Date firstDayOfNextMonth(Date date) {
        int year = date.getYear();
        int month = date.getMonth();
        int monthOneBased = month + 1;
        int nextYear = year + 0;
        int nextMonthOneBased = monthOneBased + 1;
        if (nextMonthOneBased > 12 || nextMonthOneBased <= 0) {
            nextYear += 1;
            nextMonthOneBased -= 12;
        }
        // reset the day first so that setting the month cannot roll over
        date.setDate(1);
        date.setYear(nextYear);
        date.setMonth(nextMonthOneBased - 1);
        date.setDate(1);
        return date;
    }

    public static String format(String pattern, long timeMillis) {
        return formatOffset(pattern, timeMillis);
    }
}
