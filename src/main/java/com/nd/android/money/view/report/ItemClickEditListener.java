/*
 * Opens the deal editor for a tapped list row, passing the row's DealItem.
 */
package com.nd.android.money.view.report;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nd.android.money.entity.DealItem;
import com.nd.android.money.view.cash.EditDeal;

final class ItemClickEditListener implements AdapterView.OnItemClickListener {
	final LabelAllDeal owner;
	
	ItemClickEditListener(LabelAllDeal owner) {
		this.owner = owner;
	}

	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// The click position is used directly as an index into the adapter's items.
		DealItem item = (DealItem) owner.dealAdapter.items.get(arg2);
		// header rows are not editable
		if(!item.IS_HEADER) {
			Intent intent = new Intent(owner, EditDeal.class);
			// The whole DealItem travels as an Intent extra, so it must be Serializable or
			// Parcelable.
			intent.putExtra("DEAL_ITEM", item);
			
			owner.startActivity(intent);
		}
	}
}
