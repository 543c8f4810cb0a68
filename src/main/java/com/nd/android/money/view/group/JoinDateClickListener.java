/*
 * Opens a DatePopupWindow on the EditGroupMember screen's calendar date unless moduleConfig is
 * esView. The picked date comes back through one JoinDateSetListener, made in the constructor,
 * which reaches the screen through this object's activity field.
 */
package com.nd.android.money.view.group;

import android.view.View;

import com.nd.android.common.DatePopupWindow;
import com.nd.android.common.DateSelectListener;
import com.nd.android.money.common.EditState;

/**
 * Shows a date picker for the member's join date, but not in view mode.
 */
final class JoinDateClickListener implements View.OnClickListener {
		final EditGroupMember activity;
		private DateSelectListener dateListener;

        JoinDateClickListener(EditGroupMember activity) {
			this.activity = activity;
			this.dateListener = new JoinDateSetListener(this);
		}

		@Override
        public final void onClick(View v) {
			if (this.activity.moduleConfig != EditState.esView) {
				DatePopupWindow dateWin = new DatePopupWindow(this.activity, 2, this.activity.calendar.getTime(), dateListener);
				dateWin.hideButtons();
				dateWin.show(v);
			}
        }
	}
