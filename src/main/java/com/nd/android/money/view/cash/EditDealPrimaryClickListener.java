/*
 * Click handler that saves the deal with the flag set to false, only after validateInput accepts
 * the form.
 */
package com.nd.android.money.view.cash;

import android.view.View;

final class EditDealPrimaryClickListener implements View.OnClickListener {
	
	final EditDeal deal;
	
	EditDealPrimaryClickListener(EditDeal deal) {
		this.deal = deal;
	}

	@Override
	public final void onClick(View v) {
		if (deal.validateInput()) {
			EditDeal.saveDeal(deal, false);
		}	
	}

}
