/*
 * Takes a date picked in the popup, stores it in the owner's calendar and writes it to the date
 * view as year-month-day.
 */
package com.nd.android.money.view.group;

import com.nd.android.common.DateSelectListener;

import java.util.Calendar;
import java.util.Date;

final class DealDateSetListener implements DateSelectListener {
	final DealDateClickListener parent;
	
	DealDateSetListener(DealDateClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onDateSet(int iYear, Date date)
	{
		parent.owner.calendar.setTime(date);
		// Calendar months count from zero, hence the +1. March comes back as 2 and is shown as 03
		// through the two-digit padding.
		parent.owner.dateView.setText(String.format("%d-%02d-%02d", parent.owner.calendar.get(Calendar.YEAR)
				, parent.owner.calendar.get(Calendar.MONTH) + 1, parent.owner.calendar.get(Calendar.DAY_OF_MONTH)));
	}
}
