/*
 * Handles the confirm click of the date range panel: it checks the order of the two pickers, reads
 * the start and end strings for the current mode and hands them to the popup's listener before
 * dismissing it.
 */
package com.nd.android.common;

import android.view.View;

final class DatePickerConfirmClickListener implements View.OnClickListener {
	final DatePickerLayout panel;

	DatePickerConfirmClickListener(DatePickerLayout panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		// A start later than the end shows an error toast and leaves the popup open; equal values
		// are accepted.
		if(panel.dialog.leftPicker.getDateNumber() > panel.dialog.rightPicker.getDateNumber()) {
			ToastUtils.show(panel.dialog.context, R.string.error_end_greater_than_start);
		} else {
			// A state other than 0, 1 or 2 matches no case, so two empty strings are passed on.
			String leftValue = "", rightValue = "";
			switch (panel.dialog.state) {
				case 0:
					leftValue = panel.dialog.leftPicker.getYearStart();
					rightValue = panel.dialog.rightPicker.getYearEnd();
					break;
				case 1:
					leftValue = panel.dialog.leftPicker.getMonthStart();
					rightValue = panel.dialog.rightPicker.getMonthEnd();
					break;
				case 2:
					leftValue = panel.dialog.leftPicker.getSelectedDate();
					rightValue = panel.dialog.rightPicker.getSelectedDate();
					break;
			}
			panel.dialog.listener.onSelected(leftValue, rightValue, panel.dialog.state);
			panel.dialog.popup.dismiss();
		}
	}
}
