/*
 * Receives a chosen date range for the report, shows it at the picked precision, stores both
 * bounds and reloads the report.
 */
package com.nd.android.money.view.report;

import com.nd.android.common.DateSelectionListener;

final class DateRangeListener implements DateSelectionListener {
	final Report owner;

	DateRangeListener(Report owner) {
		this.owner = owner;
	}

	public final void onSelected(String date1, String date2, int state) {
		owner.dateState = state;
		
		// 0: yearly, 1: monthly, 2: daily
		switch(owner.dateState) {
		// States 0 and 1 cut each date to its first 4 or 7 characters; other states leave the text
		// unchanged.
		case 0:
			owner.dateRangeText.setText(date1.substring(0, 4) + "~" + date2.substring(0, 4));
			break;
		case 1:
			owner.dateRangeText.setText(date1.substring(0, 7) + "~" + date2.substring(0, 7));
			break;
		case 2:
			owner.dateRangeText.setText(date1 + "~" + date2);
			break;
		}

		owner.startDate = date1;
		owner.endDate = date2;
		// The stored type pair is passed again, so only the date range changes.
		owner.loadReport(owner.firstSelection, owner.secondSelection);
	}
}
