/*
 * Callback for a picked date. It stores the date in the deal's calendar and shows it in the date
 * view as year-month-day.
 */
package com.nd.android.money.view.cash;

import java.util.Calendar;
import java.util.Date;

import com.nd.android.common.DateSelectListener;

final class EditDealDateSetCallback implements DateSelectListener {
	
	final EditDeal deal;
	
	EditDealDateSetCallback(EditDeal deal) {
		this.deal = deal;
	}

	@Override
	public final void onDateSet(int index, Date newDate) {
		deal.calendar.setTime(newDate);
		// Calendar.MONTH counts from 0, so month index 2 plus 1 prints as 03 after %02d zero
		// padding, and day 5 prints as 05.
		String s = String.format("%d-%02d-%02d", deal.calendar.get(Calendar.YEAR), 
                                                 deal.calendar.get(Calendar.MONTH) + 1,
                                                 deal.calendar.get(Calendar.DAY_OF_MONTH));
		deal.dateView.setText(s);
	}

}
