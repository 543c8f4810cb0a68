/*
 * A variant of the three-wheel date picker built from R.layout.date_picker_black, using Black
 * adapters, a click listener on every wheel and a change listener on year and month. Wheel indices
 * map to dates this way: year index i is baseYear + i with today's year at index 50, month index
 * is the Calendar month, and day index is the day minus one. Besides giving the selection as a
 * date string or a number, it returns the first and last day of the chosen year or month as
 * yyyy-MM-dd strings.
 */
package com.nd.android.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.android.money.common.DateFormats;
import com.nd.wheel.OnWheelClickedListener;
import com.nd.wheel.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WheelDatePickerBlack extends LinearLayout {
    private Context context;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;
	private int baseYear;
	private Calendar calendar;
	private BlackDayWheelAdapter dayAdapter;
	DateFormat weekdayFormat = new SimpleDateFormat("EEE");	
	boolean hideWeekday = false;

	public WheelDatePickerBlack(Context context) {
		this(context, null);
	}
	
	/**
	 * Field initializers run before the rest of the constructor body, so this listener already
	 * exists when it is added to the wheels below.
	 */
	private OnWheelClickedListener scrollListener = new BlackPickerChangeListener(this);
	
	public WheelDatePickerBlack(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.date_picker_black, this, true);
        yearWheel = (WheelView)this.findViewById(R.id.year);
        monthWheel = (WheelView)this.findViewById(R.id.month);
        dayWheel = (WheelView)this.findViewById(R.id.day);
        this.yearWheel.addClickingListener(this.scrollListener);
        this.monthWheel.addClickingListener(scrollListener);
		this.dayWheel.addClickingListener(scrollListener);
	
        BlackPickerScrollListener changeListener = new BlackPickerScrollListener(this);
        
        yearWheel.addChangingListener(changeListener);
        monthWheel.addChangingListener(changeListener);
        monthWheel.enableCyclic();
        dayWheel.enableCyclic();
        // The calendar captured here supplies the initial month and day, and the day passed to the
        // day adapter.
        calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		baseYear = currentYear - 50;
        yearWheel.setViewAdapter(new BlackNumericWheelAdapter(this, context, baseYear, currentYear + 50, currentYear));
        yearWheel.setCurrentItem(50);
        
        int currentMonth = calendar.get(Calendar.MONTH);
        String[] months = context.getResources().getStringArray(R.array.short_months);
        monthWheel.setViewAdapter(new BlackTextWheelAdapter(this, context, months, currentMonth));
        monthWheel.setCurrentItem(currentMonth);       
        this.updateDayWheel();
        dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);		
	}
			
	final void updateDayWheel() {
        if (dayWheel.getVisibility()==View.VISIBLE) {
        	Calendar cal = Calendar.getInstance();
        	// start from day 1 so that a shorter month does not roll over
        	cal.set(Calendar.DAY_OF_MONTH, 1);
        	cal.set(Calendar.YEAR, baseYear + yearWheel.getCurrentItem());
        	cal.set(Calendar.MONTH, monthWheel.getCurrentItem());
        	
			if (dayAdapter == null) {
				dayAdapter = new BlackDayWheelAdapter(this, context, cal, calendar.get(Calendar.DAY_OF_MONTH));
			} else {
				BlackDayWheelAdapter.updateCalendar(dayAdapter, cal, calendar.get(Calendar.DAY_OF_MONTH));
			}
			dayWheel.setViewAdapter(dayAdapter);
			// Clamps the selected day to the month length; for example, day 31 in April becomes
			// 30.
			int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            int currentDay = Math.min(lastDay, dayWheel.getCurrentItem() + 1);
            dayWheel
            		.setCurrentItem(currentDay - 1, true);
        }		
	}
	
	public final void setMonthToCurrent() {
        int currentMonth = calendar.get(Calendar.MONTH);
        // Swaps the month labels for R.array.min_months, sets hideWeekday, and reselects the
        // stored month and day.
        String[] months = context.getResources().getStringArray(R.array.min_months);
        monthWheel.setViewAdapter(new BlackTextWheelAdapter(this, context, months, currentMonth));
        monthWheel.setCurrentItem(currentMonth);
        hideWeekday = true;       
        this.updateDayWheel();
        dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
	}
	public final void setVisibleColumns(int num) {
		switch(num) {
		case 0:
			yearWheel.setVisibility(View.VISIBLE);
			monthWheel.setVisibility(View.GONE);
			dayWheel.setVisibility(View.GONE);
			break;
		case 1:
			yearWheel.setVisibility(View.VISIBLE);
			monthWheel.setVisibility(View.VISIBLE);
			dayWheel.setVisibility(View.GONE);
			break;	
		case 2:
			yearWheel.setVisibility(View.VISIBLE);
			monthWheel.setVisibility(View.VISIBLE);
			dayWheel.setVisibility(View.VISIBLE);
			break;	

		}
	}
	
	/**
	 * With baseYear 1974 and year index 50, this returns "2024-12-31".
	 */
	public final String getYearEnd() {
		int year = baseYear + this.yearWheel.getCurrentItem();
		return year + "-12-31";
	}
	public final String getYearStart() {
		int year = baseYear + this.yearWheel.getCurrentItem();
		return year + "-01-01";
	}
	
	// 以yyyy-mm-dd的格式返回选定的年、月第一天
	public final String getMonthStart() {
		int year = baseYear + this.yearWheel.getCurrentItem();
		// Zero-pads to two digits, so month index 2 becomes "03".
		String month = String.format("%02d", this.monthWheel.getCurrentItem() + 1);
		return year + "-" + month + "-01";
	}
	// 以yyyy-mm-dd的格式返回选定的年、月最后一天
	public final String getMonthEnd() {
		Calendar c = Calendar.getInstance();
		int year = baseYear + this.yearWheel.getCurrentItem();
		int month = this.monthWheel.getCurrentItem();
		// Day 1 is set before year and month so a day past the new month's end cannot roll the
		// date forward. For month index 1 in 2024 the result is "2024-02-29".
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		String sMonth = "-" + String.format("%02d", month + 1);
		String sLast = "-" + String.format("%02d", last);
		return year + "" + sMonth + sLast;
	}
	@SuppressWarnings("deprecation")
	public final String getSelectedDate() {
		// The deprecated Date setters take the year minus 1900 and a zero-based month. Setting day
		// 1 first keeps a long current month from rolling over when the month changes.
		Date date = new Date();
		date.setDate(1);
		date.setYear(baseYear + this.yearWheel.getCurrentItem() - 1900);
		date.setMonth(this.monthWheel.getCurrentItem());
		date.setDate(this.dayWheel.getCurrentItem() + 1);
        return DateUtils.formatDate(DateFormats.DATE_FORMAT, date);
	}
	
	public final long getDateNumber() {
		// Built from raw wheel indices, not calendar values: year index 50, month index 2 and day
		// index 9 give 500209. Month and day indices stay below 100, so larger numbers mean later
		// dates. The sum is computed as an int and then widened to long.
		return this.yearWheel.getCurrentItem() * 10000 + this.monthWheel.getCurrentItem() * 100 + this.dayWheel.getCurrentItem();
	}
}
