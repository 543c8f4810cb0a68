/*
 * Selection callback that only records the chosen index in the deal editor's pendingIndex field.
 */
package com.nd.android.money.view.cash;

import com.nd.android.common.SelectionCallback;

final class EditDealOptionCallback implements SelectionCallback {
	
	final EditDeal deal;
	
	EditDealOptionCallback(EditDeal deal) {
		this.deal = deal;
	}

	@Override
	public final void onSelected(int index) {
		deal.pendingIndex = index;
	}

}
