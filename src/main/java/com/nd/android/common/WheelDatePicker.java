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

import kankan.wheel.widget.WheelView;

public class WheelDatePicker extends LinearLayout {
    private Context context;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;
	private int baseYear;
	private Calendar calendar;
	private DayOfMonthWheelAdapter dayAdapter;
	DateFormat weekdayFormat = new SimpleDateFormat("EEE");	
	boolean initialized = false;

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
        yearWheel.a(changeListener);
        monthWheel.a(changeListener);
        monthWheel.f();
        dayWheel.f();
        Calendar c = Calendar.getInstance();
        setCalendar(c);
	}
	
	private void setCalendar(Calendar calendar) {
		this.calendar = calendar;
		int currentYear = this.calendar.get(Calendar.YEAR);
		baseYear = currentYear - 50;
        yearWheel.a(new NumericWheelAdapter(this, context, baseYear, currentYear + 50, currentYear));
        yearWheel.a(50);
        
        int currentMonth = this.calendar.get(Calendar.MONTH);
        String[] months = context.getResources().getStringArray(R.array.short_months);
        monthWheel.a(new TextWheelAdapter(this, context, months, currentMonth));
        monthWheel.a(currentMonth);       
        this.updateDayWheel();
        dayWheel.a(calendar.get(Calendar.DAY_OF_MONTH) - 1);		
	}
		
	final void updateDayWheel() {
        if (dayWheel.getVisibility()==View.VISIBLE) {
        	Calendar cal = Calendar.getInstance();
        	// start from day 1 so that a shorter month does not roll over
        	cal.set(Calendar.DAY_OF_MONTH, 1);
        	cal.set(Calendar.YEAR, baseYear + yearWheel.d());
        	cal.set(Calendar.MONTH, monthWheel.d());
        	
			if (dayAdapter == null) {
				dayAdapter = new DayOfMonthWheelAdapter(this, context, cal, calendar.get(Calendar.DAY_OF_MONTH));
			} else {
				dayAdapter.update(cal, calendar.get(Calendar.DAY_OF_MONTH));
			}
			dayWheel.a(dayAdapter);
			int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            int currentDay = Math.min(lastDay, dayWheel.d() + 1);
            dayWheel
            		.a(currentDay - 1, true);
        }		
	}
	
	public final Calendar getDate() {
		Calendar cal=(Calendar)calendar.clone();
		cal.set(Calendar.YEAR, baseYear + yearWheel.d());
		cal.set(Calendar.MONTH,  monthWheel.d());
		cal.set(Calendar.DATE, dayWheel.d() + 1);
		return cal;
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
