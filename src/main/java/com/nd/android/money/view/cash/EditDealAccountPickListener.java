package com.nd.android.money.view.cash;

import com.nd.android.common.SelectionCallback;
import com.nd.android.money.entity.TAccountInfo;

final class EditDealAccountPickListener implements SelectionCallback {
	
	final EditDeal deal;
	
	EditDealAccountPickListener(EditDeal deal) {
		this.deal = deal;
	}
	@Override
	public final void onSelected(int index) {
		// A negative index means no selection, so no account is looked up.
		deal.accountIndex = index;
		if (deal.accountIndex >= 0) {
			// The index comes from the popup built on accountNames, so accounts has to hold the
			// same entries in the same order.
			String accountId = ((TAccountInfo) deal.accounts.get(deal.accountIndex)).ACCOUNTID;
			EditDeal.selectAccountById(deal, accountId);
		}
	}
}
