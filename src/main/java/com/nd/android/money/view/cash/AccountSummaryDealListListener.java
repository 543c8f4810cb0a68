/*
 * Click handler that opens the DealList screen from the account summary, then reports the tap to
 * Flurry analytics as an event with a fixed name.
 */
package com.nd.android.money.view.cash;

import android.content.Intent;
import android.view.View;

final class AccountSummaryDealListListener implements View.OnClickListener {
	
	final AccountSummary summary;
	
	AccountSummaryDealListListener(AccountSummary summary) {
		this.summary = summary;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(summary, DealList.class);
        summary.startActivity(intent);
        com.flurry.android.FlurryAgent.onEvent("\u4ea4\u6613\u6d41\u6c34");
	}

}
