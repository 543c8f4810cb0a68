/*
 * Keeps member shares in step with the deal's amount field by splitting the typed amount evenly
 * across the member adapter's items after each edit. An empty field splits zero.
 */
package com.nd.android.money.view.group;

import android.text.Editable;
import android.text.TextWatcher;

import com.nd.android.common.MoneyFormat;

final class DealAmountWatcher implements TextWatcher {
	final EditGroupDeal owner;
	
	DealAmountWatcher(EditGroupDeal owner)
	{
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		if (s.toString().length() > 0)
		{
			owner.memberAdapter.splitAmount(MoneyFormat.parseMoney(s.toString()));
		}
		else
		{
			owner.memberAdapter.splitAmount(0);
		}
		// Re-setting the adapter makes the list rebuild its rows with the new shares.
		owner.listView.setAdapter(owner.memberAdapter);
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		
	}
}
