/*
 * Stores the date picked in the join-date popup in the EditGroupMember calendar and shows it,
 * reaching the screen through its JoinDateClickListener.
 */
package com.nd.android.money.view.group;

import com.nd.android.common.DateSelectListener;

import java.util.Calendar;
import java.util.Date;

final class JoinDateSetListener implements DateSelectListener {
		final JoinDateClickListener dateClickListener;

        JoinDateSetListener(JoinDateClickListener dateClickListener) {
			this.dateClickListener = dateClickListener;
		}

		@Override
        public final void onDateSet(int mode, Date date) {
			EditGroupMember activity = this.dateClickListener.activity;
			activity.calendar.setTime(date);
			// Calendar months count from 0, so month 2 and day 5 print as 03-05.
			activity.joinDateView.setText(String.format("%d-%02d-%02d", activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH) + 1, activity.calendar.get(Calendar.DAY_OF_MONTH)));
        }
	}
