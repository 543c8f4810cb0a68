/*
 * Switches the range panel to month mode: it sets the popup state to 1, shows only the month label
 * and gives both pickers mode 1.
 */
package com.nd.android.common;

import android.view.View;

final class MonthTabClickListener implements View.OnClickListener {
	final DatePickerLayout panel;

	MonthTabClickListener(DatePickerLayout panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.dialog.state = 1;
		panel.monthText.setVisibility(View.VISIBLE);
		panel.yearText.setVisibility(View.INVISIBLE);
		panel.dayText.setVisibility(View.INVISIBLE);

		panel.setMode(1);
	}
}
