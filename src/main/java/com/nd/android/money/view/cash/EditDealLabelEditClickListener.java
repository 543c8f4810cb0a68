/*
 * Click handler that opens the EditLabel settings screen from the deal editor, with the result
 * returned under request code 1030.
 */
package com.nd.android.money.view.cash;

import android.content.Intent;
import android.view.View;

import com.nd.android.money.view.setting.EditLabel;

final class EditDealLabelEditClickListener implements View.OnClickListener {

	final EditDeal deal;
	
	EditDealLabelEditClickListener(EditDeal deal) {
		this.deal = deal;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(deal, EditLabel.class);
		deal.startActivityForResult(intent, 1030);
	}
	
}
