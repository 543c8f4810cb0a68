/*
 * Click handler for the deal's delete button that only asks EditDeal to show its confirmation
 * dialog.
 */
package com.nd.android.money.view.cash;

import android.view.View;

final class EditDealDeleteClickListener implements View.OnClickListener {
	
	final EditDeal deal;
	
	EditDealDeleteClickListener(EditDeal deal) {
		this.deal = deal;
	}

	@Override
	public final void onClick(View v) {
		EditDeal.showConfirmDialog(deal);
	}

}
