/*
 * Switches the range panel to year mode: it sets the popup state to 0, shows only the year label
 * and gives both pickers mode 0.
 */
package com.nd.android.common;

import android.view.View;

final class YearTabClickListener implements View.OnClickListener {
	final DatePickerLayout panel;

	YearTabClickListener(DatePickerLayout panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.dialog.state = 0;
		panel.yearText.setVisibility(View.VISIBLE);
		panel.monthText.setVisibility(View.INVISIBLE);
		panel.dayText.setVisibility(View.INVISIBLE);

		panel.setMode(0);
	}
}
