/*
 * Click handler that commits the label panel's choices, refreshes the editor's label display, then
 * hides the panel, in that order.
 */
package com.nd.android.money.view.cash;

import android.view.View;

final class EditDealRefreshClickListener implements View.OnClickListener {

	final EditDeal deal;
	
	EditDealRefreshClickListener(EditDeal deal) {
		this.deal = deal;
	}
	
	@Override
	public final void onClick(View v) {
		deal.labelPanel.commit();
		deal.refreshLabels();
		deal.labelPanel.hide();
	}

}
