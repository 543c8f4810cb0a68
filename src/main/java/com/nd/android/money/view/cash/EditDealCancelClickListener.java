/*
 * Click handler tied to one EditDeal screen; the tap only finishes that screen, so no other state
 * changes.
 */
package com.nd.android.money.view.cash;

import android.view.View;

final class EditDealCancelClickListener implements View.OnClickListener {
	
	final EditDeal deal;
	
	EditDealCancelClickListener(EditDeal deal) {
		this.deal = deal;
	}
	@Override
	public final void onClick(View v) {
		// Leaves the editor without saving.
		deal.finish();
	}
}
