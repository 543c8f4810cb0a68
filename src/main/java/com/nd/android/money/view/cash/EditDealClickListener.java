package com.nd.android.money.view.cash;

import android.view.View;

final class EditDealClickListener implements View.OnClickListener {
	
	final EditDeal deal;
	
	EditDealClickListener(EditDeal deal) {
		this.deal = deal;
	}

	@Override
	public final void onClick(View v) {
		// Hands the delete request to the editor screen.
		EditDeal.showConfirmDialog(deal);
	}

}
