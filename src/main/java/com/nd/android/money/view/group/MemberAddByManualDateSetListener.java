/*
 * Stores the date picked for a manually added member in the activity's calendar and shows it in
 * joinDateView. The save listener later reads that view as JOIN_DT.
 */
package com.nd.android.money.view.group;

import com.nd.android.common.DateSelectListener;

import java.util.Calendar;
import java.util.Date;

final class MemberAddByManualDateSetListener implements
			DateSelectListener {
		final MemberAddByManualDateClickListener dateClickListener;
		
        MemberAddByManualDateSetListener(
    			MemberAddByManualDateClickListener dateClickListener) {
			this.dateClickListener = dateClickListener;
		}

		@Override
        public final void onDateSet(int mode, Date date) {
			this.dateClickListener.activity.calendar.setTime(date);
			// MONTH is zero-based, so +1 turns a stored 0 into 01; the text is year-month-day with
			// two-digit month and day.
			this.dateClickListener.activity.joinDateView.setText(String.format("%d-%02d-%02d", this.dateClickListener.activity.calendar.get(Calendar.YEAR), this.dateClickListener.activity.calendar.get(Calendar.MONTH) + 1, this.dateClickListener.activity.calendar.get(Calendar.DAY_OF_MONTH)));
        }
	}
