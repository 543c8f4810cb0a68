/*
 * Click handler that closes the deal list by finishing its activity.
 */
package com.nd.android.money.view.cash;

import android.view.View;

final class DealListCloseListener implements View.OnClickListener {

	final DealList list;
	
	DealListCloseListener(DealList list) {
		this.list = list;
	}
	
	@Override
	public final void onClick(View v) {
		list.finish();
	}
	
}
