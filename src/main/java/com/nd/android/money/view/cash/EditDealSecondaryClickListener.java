/*
 * Click handler that, once validateInput passes, saves the deal with the flag set to true, where
 * the primary button passes false.
 */
package com.nd.android.money.view.cash;

import android.view.View;

final class EditDealSecondaryClickListener implements View.OnClickListener {
	
	final EditDeal deal;
	
	EditDealSecondaryClickListener(EditDeal deal) {
		this.deal = deal;
	}

	@Override
	public final void onClick(View v) {
		if (deal.validateInput()) {
			EditDeal.saveDeal(deal, true);
		}
	}

}
