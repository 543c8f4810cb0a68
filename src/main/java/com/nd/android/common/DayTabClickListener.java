/*
 * Switches the range panel to day mode: it sets the popup state to 2, shows only the day label and
 * gives both pickers mode 2.
 */
package com.nd.android.common;

import android.view.View;

final class DayTabClickListener implements View.OnClickListener {
	final DatePickerLayout panel;

	DayTabClickListener(DatePickerLayout panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.dialog.state = 2;
		panel.dayText.setVisibility(View.VISIBLE);
		panel.yearText.setVisibility(View.INVISIBLE);
		panel.monthText.setVisibility(View.INVISIBLE);

		panel.setMode(2);
	}
}
