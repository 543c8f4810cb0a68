package com.nd.android.money.view.cash;

import android.view.View;

import com.nd.android.money.common.SyncHelper;

/**
 * Bound to the summary's third row. It holds the summary screen because the sync call needs it.
 */
final class AccountSummaryThirdRowListener implements View.OnClickListener {

	final AccountSummary summary;
	
	AccountSummaryThirdRowListener(AccountSummary summary) {
		this.summary = summary;
	}
	
	@Override
	public final void onClick(View v) {
		// Syncs the book; without a session the login screen comes back as request 1009.
		SyncHelper.syncAccount(summary);
	}
	
}
