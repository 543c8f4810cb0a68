/*
 * Row tap handler for the account summary list: it looks up the tapped row's DealItem by position
 * in the summary's adapter and, unless it is a header, opens it in EditDeal for a result.
 */
package com.nd.android.money.view.cash;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nd.android.money.entity.DealItem;

final class AccountSummaryItemClickListener implements AdapterView.OnItemClickListener {

    final AccountSummary summary;

	AccountSummaryItemClickListener(AccountSummary summary) {
		this.summary = summary;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> av, View v, int position, long id) {
		DealItem deal = (DealItem) summary.adapter.items.get(position);
		// Header rows start no activity.
		if (!deal.IS_HEADER) {
			Intent intent = new Intent(summary, EditDeal.class);
			intent.putExtra("DEAL_ITEM", deal);
			// The result comes back to the summary's onActivityResult tagged with request code
			// 1027.
			summary.startActivityForResult(intent, 1027);
		}
	}

}
