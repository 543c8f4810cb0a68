/*
 * Opens a date popup on the group charge screen, starting from the time in the activity's
 * calendar. The chosen date goes to a date-set listener that the constructor builds once and
 * reuses for every click.
 */
package com.nd.android.money.view.group;

import android.view.View;

import com.nd.android.common.DatePopupWindow;
import com.nd.android.common.DateSelectListener;
import com.nd.android.money.common.EditState;

final class EditGroupChargeDateClickListener implements View.OnClickListener {
		final EditGroupCharge activity;
		private DateSelectListener dateListener;

        EditGroupChargeDateClickListener(EditGroupCharge activity) {
			this.activity = activity;
			dateListener = new EditGroupChargeDateSetListener(this);
		}

		@Override
        public final void onClick(View v) {
			// In esView mode the click does nothing, so the date can only be changed while adding
			// or editing.
			if (activity.editState != EditState.esView) {
				DatePopupWindow dateWin = new DatePopupWindow(activity, 2, activity.calendar.getTime(), dateListener);
		    	dateWin.hideButtons();
		    	dateWin.show(v);
			}
        }
	}
