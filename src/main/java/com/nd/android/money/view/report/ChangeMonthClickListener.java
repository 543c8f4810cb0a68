/*
 * Handles the budget report's previous and next month buttons: it moves the shared calendar by the
 * clicked button's tag and redraws the list.
 */
package com.nd.android.money.view.report;

import android.view.View;

import java.util.Calendar;

final class ChangeMonthClickListener implements View.OnClickListener {
	final Report_budget owner;

	ChangeMonthClickListener(Report_budget owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		// the button's tag holds the month offset (-1 or 1)
		owner.calendar.add(Calendar.MONTH, (Integer) v.getTag());
		owner.refreshList();
	}
}
