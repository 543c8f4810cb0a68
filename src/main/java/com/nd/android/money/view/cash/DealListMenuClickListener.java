/*
 * Click handler that animates the date label and opens a DatePopupWindow seeded with the list's
 * current mode and date, with the list itself receiving the selection.
 */
package com.nd.android.money.view.cash;

import android.view.View;

import com.nd.android.common.DatePopupWindow;

final class DealListMenuClickListener implements View.OnClickListener {

	final DealList list;
	
	DealListMenuClickListener(DealList list) {
		this.list = list;
	}
	
	@Override
	public final void onClick(View v) {
		list.dateLabel.startAnimation(list.animation);
		DatePopupWindow dp = new DatePopupWindow(list, list.mode, list.date, list);
		dp.resetButtons();
		dp.show(v);
	}
	
}
