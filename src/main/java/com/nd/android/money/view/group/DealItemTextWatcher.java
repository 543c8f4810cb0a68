/*
 * Handles hand edits of one member's share in the deal list by storing the parsed value in that
 * member's Choice. It then sums every member's amount and shows the sum in the owner's total
 * field. One instance serves every row's edit box.
 */
package com.nd.android.money.view.group;

import android.text.Editable;
import android.text.TextWatcher;

import com.nd.android.common.MoneyFormat;

final class DealItemTextWatcher implements TextWatcher {
	final DealMemberAdapter adapter;
	
	DealItemTextWatcher(DealMemberAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		// getView tags each row with its position, so the tag of the row holding focus is the
		// index into items.
		int index = (Integer)adapter.owner.listView.getFocusedChild().getTag();
		if (s.toString().length() > 0)
		{
			adapter.items.get(index).setAmount(MoneyFormat.parseMoney(s.toString()));
		}
		else
		{
			// An emptied box counts as a zero share rather than being parsed.
			adapter.items.get(index).setAmount(0);
		}
		double total = 0;
		for (int i = 0; i<adapter.items.size(); i++)
		{
			total += adapter.items.get(i).getAmount();
		}
		// The total field has no watcher (the splitting one is on amountEdit), so writing it keeps
		// the amounts typed by hand.
		adapter.owner.totalEdit.setText(MoneyFormat.formatDecimal(total));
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
