/*
 * Receives the date picked in the charge popup, stores it in the activity's shared calendar and
 * shows it in dateView as year-month-day.
 */
package com.nd.android.money.view.group;

import com.nd.android.common.DateSelectListener;

import java.util.Calendar;
import java.util.Date;

final class EditGroupChargeDateSetListener implements
			DateSelectListener {
		final EditGroupChargeDateClickListener dateClickListener;
		
        EditGroupChargeDateSetListener(
    			EditGroupChargeDateClickListener dateClickListener) {
			this.dateClickListener = dateClickListener;
		}

		@Override
        public final void onDateSet(int mode, Date date) {
			dateClickListener.activity.calendar.setTime(date);
			// Calendar.MONTH counts from zero, hence the +1, and %02d pads to two digits, so a
			// stored month 0 and day 7 print as 01 and 07.
			dateClickListener.activity.dateView.setText(String.format("%d-%02d-%02d", dateClickListener.activity.calendar.get(Calendar.YEAR), dateClickListener.activity.calendar.get(Calendar.MONTH) + 1, dateClickListener.activity.calendar.get(Calendar.DAY_OF_MONTH)));
        }
	}
