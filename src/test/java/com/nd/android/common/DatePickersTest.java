/*
 * Drives the single-date popup, the two-sided range popup and the DateUtils helpers, clicking
 * buttons in each popup's content view and reading listener calls from the picked list. Wheels are
 * set directly with setCurrentItem, so rows stand for values: on a month wheel, row 1 is February.
 */
package com.nd.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.nd.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DatePickersTest {
    private Activity activity;
    private final List<String> picked = new ArrayList<String>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static WheelView wheel(View picker, int id) {
        return (WheelView) picker.findViewById(id);
    }

    @Test
    public void popupReportsTheModeAndTheDayClampedToTheMonth() throws Exception {
        Date start = new SimpleDateFormat("yyyy-MM-dd").parse("2023-01-31");
        DatePopupWindow window = new DatePopupWindow(activity, 2, start,
                (mode, date) -> picked.add(mode + " " + day(date)));
        View content = window.popup.getContentView();
        View picker = content.findViewById(R.id.list_pick_wheel_picker);
        // The start is January 31. Moving to February keeps day 31, which 2023 lacks, so the
        // reported day is clamped to the 28th.
        wheel(picker, R.id.month).setCurrentItem(1);
        content.findViewById(R.id.list_pick_confirm).performClick();
        // the second button switches to month mode; the action button goes back to today
        content.findViewById(R.id.list_pick_button_second).performClick();
        content.findViewById(R.id.list_pick_action).performClick();
        content.findViewById(R.id.list_pick_confirm).performClick();
        assertEquals(List.of("2 2023-02-28", "1 " + day(new Date())), picked);
    }

    @Test
    public void rangePopupGivesMonthBoundsAndRefusesAReversedRange() {
        DatePickerPopup popup = new DatePickerPopup(activity);
        popup.setListener((from, to, state) -> picked.add(from + " " + to + " " + state));
        popup.show(activity.findViewById(android.R.id.content));
        View content = popup.popup.getContentView();
        // After this click the confirmed range spans whole months, as the last assertion shows.
        content.findViewById(R.id.date2_month_text).performClick();
        // Row 50 of the year wheel holds the current year, one row per year, so this row lands on
        // 2024, a leap year, whenever the test runs.
        int leapYearRow = 50 + 2024 - Calendar.getInstance().get(Calendar.YEAR);
        for (View picker : new View[] { popup.leftPicker, popup.rightPicker }) {
            wheel(picker, R.id.year).setCurrentItem(leapYearRow);
            wheel(picker, R.id.month).setCurrentItem(1);
        }
        // A start month of March against an end month of February reverses the range, so confirm
        // shows the error toast and does not call the listener.
        wheel(popup.leftPicker, R.id.month).setCurrentItem(2);
        content.findViewById(R.id.date2_confirm).performClick();
        assertEquals(List.of(), picked);
        assertEquals(activity.getString(R.string.error_end_greater_than_start), ShadowToast.getTextOfLatestToast());

        // With both sides on February 2024, the listener gets the first day, the leap-year last
        // day 29, and state 1.
        wheel(popup.leftPicker, R.id.month).setCurrentItem(1);
        content.findViewById(R.id.date2_confirm).performClick();
        assertEquals(List.of("2024-02-01 2024-02-29 1"), picked);
    }

    @Test
    public void dateHelpersHandleMonthEndsAndLeapYears() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // 2000 is divisible by 400 and so is a leap year; 1900 is divisible by 100 but not by 400,
        // so its February ends on the 28th.
        assertEquals("2000-02-29", day(DateUtils.lastDayOfMonth(format.parse("2000-02-10"))));
        assertEquals("1900-02-28", day(DateUtils.lastDayOfMonth(format.parse("1900-02-10"))));
        assertEquals("2023-04-30", day(DateUtils.lastDayOfMonth(format.parse("2023-04-30"))));
        assertEquals("2024-01-01", day(DateUtils.firstDayOfNextMonth(format.parse("2023-12-31"))));
        assertEquals("2023-03-01", day(DateUtils.firstDayOfMonth(format.parse("2023-03-31"))));
        // Adding months or years clamps the day to the shorter month: January 31 becomes February
        // 29, and February 29 a year on becomes February 28.
        assertEquals("2024-02-29", day(DateUtils.addMonths(format.parse("2024-01-31"), 1)));
        assertEquals("2025-02-28", day(DateUtils.addYears(format.parse("2024-02-29"), 1)));
        // A day-first string with slashes gives null rather than an exception.
        assertNull(DateUtils.parseDate("31/01/2023"));
    }
}
