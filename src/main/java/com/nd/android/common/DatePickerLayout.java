/*
 * Builds the content of the date range popup from a layout resource, fills in the popup's left and
 * right pickers and wires its buttons and year, month and day tabs to listener objects that keep a
 * reference back to this panel. Those listeners read and write the popup's state and call setMode,
 * which applies one column mode to both pickers, while showWheels and hideWheels toggle the picker
 * area.
 */
package com.nd.android.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The content view of a DatePickerPopup, holding its two date pickers and
 * the year, month and day tabs.
 * 
 */
final class DatePickerLayout extends LinearLayout {
	final DatePickerPopup dialog;
	private OnClickListener confirmListener;
	private OnClickListener cancelListener;
	private OnClickListener yearTabListener;
	private OnClickListener monthTabListener;
	private OnClickListener dayTabListener;
	private RelativeLayout wheelContainer;
	TextView yearText;
	TextView monthText;
	TextView dayText;

	public DatePickerLayout(final DatePickerPopup dialog, Context context) {
		super(context);

		// The listeners only store this panel and read dialog when clicked, by which time the
		// constructor has set it.
		confirmListener = new DatePickerConfirmClickListener(this);
		cancelListener = new DatePickerCancelClickListener(this);
		yearTabListener = new YearTabClickListener(this);
		monthTabListener = new MonthTabClickListener(this);
		dayTabListener = new DayTabClickListener(this);

		this.dialog = dialog;

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.date_picker_layout, this, true);

		// These assignments give the popup its pickers; setMode and the confirm listener
		// dereference them, so setMode is called only after this.
		dialog.leftPicker = (WheelDatePickerBlack) findViewById(R.id.date2_left_picker);
		dialog.rightPicker = (WheelDatePickerBlack) findViewById(R.id.date2_right_picker);

		dialog.leftPicker.setMonthToCurrent();
		dialog.rightPicker.setMonthToCurrent();

		View confirmButton = findViewById(R.id.date2_confirm);
		confirmButton.setOnClickListener(confirmListener);

		View cancelButton1 = findViewById(R.id.date2_cancel1);
		cancelButton1.setOnClickListener(cancelListener);

		View yearTab = findViewById(R.id.date2_year_text);
		yearTab.setOnClickListener(yearTabListener);

		View monthTab = findViewById(R.id.date2_month_text);
		monthTab.setOnClickListener(monthTabListener);

		View cancelButton2 = findViewById(R.id.date2_cancel2);
		cancelButton2.setOnClickListener(cancelListener);

		wheelContainer = (RelativeLayout) findViewById(R.id.date2_wheel_container);
		wheelContainer.setOnClickListener(dayTabListener);

		yearText = (TextView) findViewById(R.id.date2_left_text);
		monthText = (TextView) findViewById(R.id.date2_middle_text);
		dayText = (TextView) findViewById(R.id.date2_day_text);

		setMode(dialog.state);
	}

	public void showWheels() {
		wheelContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Applies one column mode to both pickers without touching dialog.state, so callers set the
	 * state themselves; the tabs use 0 for year, 1 for month and 2 for day.
	 */
	public void setMode(int mode) {
		dialog.leftPicker.setVisibleColumns(mode);
		dialog.rightPicker.setVisibleColumns(mode);
	}

	public void hideWheels() {
		// Only label visibility changes here; dialog.state and the pickers' columns keep their
		// current values.
		if (dayText.getVisibility() == View.VISIBLE) {
			yearText.setVisibility(View.VISIBLE);
			dayText.setVisibility(View.INVISIBLE);
		}
		wheelContainer.setVisibility(View.GONE);
	}
}
