/*
 * Animates the date text and opens the date picker below the main bar, building the picker only on
 * first use.
 */
package com.nd.android.money.view.report;

import android.view.View;

import com.nd.android.common.DatePickerPopup;
import com.nd.android.money.R;

final class ShowDatePopupListener implements View.OnClickListener {
	final Report owner;

	ShowDatePopupListener(Report owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		owner.dateRangeText.startAnimation(owner.dateAnimation);
		// Created once and kept on the report, so later clicks reuse the same popup and its
		// listener.
		if(owner.datePopup == null) {
			owner.datePopup = new DatePickerPopup(owner);
			owner.datePopup.setListener(owner.dateSelectionListener);
		}
		owner.datePopup.show(owner.findViewById(R.id.main_bar) );
		// Called after show on each click, so the picker always opens in the default date state.
		owner.datePopup.switchState(owner.defaultDateState);
	}
}
