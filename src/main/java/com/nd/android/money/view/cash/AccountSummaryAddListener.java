/*
 * Click handler on the account summary screen that opens EditDeal with a plain intent, with no
 * deal extra attached.
 */
package com.nd.android.money.view.cash;

import android.content.Intent;
import android.view.View;

final class AccountSummaryAddListener implements View.OnClickListener {

	final AccountSummary summary;
	
	AccountSummaryAddListener(AccountSummary summary) {
		this.summary = summary;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(summary, EditDeal.class);
		summary.startActivity(intent);
	}
	
}
