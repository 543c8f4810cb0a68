/*
 * Opens a date popup for the join date on the manual member screen, starting from the activity's
 * calendar time. The chosen date goes to a set-listener that the constructor creates once.
 */
package com.nd.android.money.view.group;

import android.view.View;

import com.nd.android.common.DatePopupWindow;
import com.nd.android.common.DateSelectListener;
import com.nd.android.money.common.EditState;

final class MemberAddByManualDateClickListener implements View.OnClickListener {
		final MemberAddByManual activity;
		private DateSelectListener dateListener;

        MemberAddByManualDateClickListener(MemberAddByManual activity) {
			this.activity = activity;
			this.dateListener = new MemberAddByManualDateSetListener(this);
		}

		@Override
        public final void onClick(View v) {
			// Nothing opens in esView mode, so the join date can't change while only viewing.
			if (this.activity.editState != EditState.esView) {
				DatePopupWindow dateWin = new DatePopupWindow(this.activity, 2, this.activity.calendar.getTime(), dateListener);
				dateWin.hideButtons();
				dateWin.show(v);
			}
        }
	}
