/*
 * A three-wheel date picker for year, month and day, built from R.layout.date_picker and starting
 * at today. Each wheel index maps to a date field: year index i is baseYear + i, covering 50 years
 * either side; month index is the Calendar month; day index is the day minus one. setCalendar
 * fills the year and month adapters, then updateDayWheel sizes the day wheel for the chosen month
 * before the day is selected. getDate reads the three indices back. The year and month wheels
 * report changes to a DatePickerChangeListener.
 */
package com.nd.android.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.nd.wheel.WheelView;

public class WheelDatePicker extends LinearLayout {
    private Context context;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;
	private int baseYear;
	/**
	 * Date last given to setCalendar. getDate copies it, and its day of month is passed to the day
	 * adapter.
	 */
	private Calendar calendar;
	private DayOfMonthWheelAdapter dayAdapter;
	DateFormat weekdayFormat = new SimpleDateFormat("EEE");	
	boolean hideWeekday = false;

	public WheelDatePicker(Context context) {
		this(context, null);
	}
	
	public WheelDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.date_picker, this, true);
        yearWheel = (WheelView)this.findViewById(R.id.year);
        monthWheel = (WheelView)this.findViewById(R.id.month);
        dayWheel = (WheelView)this.findViewById(R.id.day);
        DatePickerChangeListener changeListener = new DatePickerChangeListener(this);
        yearWheel.addChangingListener(changeListener);
        monthWheel.addChangingListener(changeListener);
        // Month and day wheels wrap around; the year wheel does not.
        monthWheel.enableCyclic();
        dayWheel.enableCyclic();
        Calendar c = Calendar.getInstance();
        setCalendar(c);
	}
	
	private void setCalendar(Calendar calendar) {
		this.calendar = calendar;
		int currentYear = this.calendar.get(Calendar.YEAR);
		// baseYear is recomputed on every call, so index 50 is always the given year: for 2024 the
		// wheel runs 1974 to 2074.
		baseYear = currentYear - 50;
        yearWheel.setViewAdapter(new NumericWheelAdapter(this, context, baseYear, currentYear + 50, currentYear));
        yearWheel.setCurrentItem(50);
        
        int currentMonth = this.calendar.get(Calendar.MONTH);
        // The array's order is taken to match Calendar.MONTH, with index 0 as the first month.
        String[] months = context.getResources().getStringArray(R.array.short_months);
        monthWheel.setViewAdapter(new TextWheelAdapter(this, context, months, currentMonth));
        monthWheel.setCurrentItem(currentMonth);       
        this.updateDayWheel();
        dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);		
	}
		
	final void updateDayWheel() {
        // Only a visible day wheel is rebuilt; a hidden one keeps its last adapter.
        if (dayWheel.getVisibility()==View.VISIBLE) {
        	Calendar cal = Calendar.getInstance();
        	// start from day 1 so that a shorter month does not roll over
        	cal.set(Calendar.DAY_OF_MONTH, 1);
        	cal.set(Calendar.YEAR, baseYear + yearWheel.getCurrentItem());
        	cal.set(Calendar.MONTH, monthWheel.getCurrentItem());
        	
			// One adapter is made and then reused, with updateCalendar giving it the new month.
			if (dayAdapter == null) {
				dayAdapter = new DayOfMonthWheelAdapter(this, context, cal, calendar.get(Calendar.DAY_OF_MONTH));
			} else {
				DayOfMonthWheelAdapter.updateCalendar(dayAdapter, cal, calendar.get(Calendar.DAY_OF_MONTH));
			}
			dayWheel.setViewAdapter(dayAdapter);
			// Clamps the day to the month's length. Index 30 (day 31) in February 2023 becomes day
			// 28, which is index 27, with animation.
			int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            int currentDay = Math.min(lastDay, dayWheel.getCurrentItem() + 1);
            dayWheel
            		.setCurrentItem(currentDay - 1, true);
        }		
	}
	
	public final Calendar getDate() {
		// Cloning keeps the stored date's time and other fields while the copy takes the wheel
		// values.
		Calendar cal=(Calendar)calendar.clone();
		cal.set(Calendar.YEAR, baseYear + yearWheel.getCurrentItem());
		cal.set(Calendar.MONTH,  monthWheel.getCurrentItem());
		cal.set(Calendar.DATE, dayWheel.getCurrentItem() + 1);
		return cal;
	}
	
	public final void setVisibleColumns(int num) {
		// 0 shows the year only, 1 shows year and month, and 2 shows all three; any other value
		// leaves visibility as it is.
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
	
	public final void setDate(Date date) {
    	Calendar c = Calendar.getInstance();
    	c.setTime(date);
    	setCalendar(c);
    }
    
    public final void resetToToday() {
    	Calendar c = Calendar.getInstance();
    	setCalendar(c);
    }

}
