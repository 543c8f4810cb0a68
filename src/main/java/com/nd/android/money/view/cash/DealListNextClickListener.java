/*
 * Click handler that animates the next button and moves the list one period forward through
 * movePeriod(1).
 */
package com.nd.android.money.view.cash;

import android.view.View;

final class DealListNextClickListener implements View.OnClickListener {

	final DealList list;
	
	DealListNextClickListener(DealList list) {
		this.list = list;
	}
	
	@Override
	public final void onClick(View v) {
        list.nextButton.startAnimation(list.animation);
        list.movePeriod(1);
	}
	
}
