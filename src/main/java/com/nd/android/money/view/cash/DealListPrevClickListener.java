/*
 * Click handler that animates the previous button and moves the list one period back through
 * movePeriod(-1).
 */
package com.nd.android.money.view.cash;

import android.view.View;

final class DealListPrevClickListener implements View.OnClickListener {

	final DealList list;
	
	DealListPrevClickListener(DealList list) {
		this.list = list;
	}
	
	@Override
	public final void onClick(View v) {
        list.prevButton.startAnimation(list.animation);
        list.movePeriod(-1);
	}
	
}
