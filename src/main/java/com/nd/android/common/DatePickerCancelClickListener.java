/*
 * Dismisses the date picker popup when a cancel button is clicked, without calling its selection
 * listener.
 */
package com.nd.android.common;

import android.view.View;

final class DatePickerCancelClickListener implements View.OnClickListener {
	final DatePickerLayout panel;

	DatePickerCancelClickListener(DatePickerLayout panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.dialog.popup.dismiss();
	}
}
