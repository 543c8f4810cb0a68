package com.nd.android.money.view.cash;

import android.content.Intent;
import android.view.View;

import com.nd.android.money.view.setting.InsertAccount;

/**
 * Bound as the account popup's extra button. The account screen is started from the editor, so the
 * result goes back to the editor.
 */
final class EditDealAccountPickClickListener implements View.OnClickListener {
	
	final EditDeal deal;
	
	EditDealAccountPickClickListener(EditDeal deal) {
		this.deal = deal;
	}
	@Override
	public final void onClick(View v) {
		// The account popup's extra button adds an account; the result returns under code 1031.
		Intent intent = new Intent(deal, InsertAccount.class);
		deal.startActivityForResult(intent, 1031);
	}
}
