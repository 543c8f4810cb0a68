/*
 * Selection callback for the account type popup that records the chosen index on InsertAccount and
 * shows the matching type name.
 */
package com.nd.android.money.view.setting;

import com.nd.android.common.SelectionCallback;

final class AccountTypeSelectListener
	implements SelectionCallback
{

	final InsertAccount account;

	AccountTypeSelectListener(InsertAccount insertaccount)
	{
		account = insertaccount;
	}

	@Override
	public final void onSelected(int i)
	{
		account.selectedType = i;
		// A negative index is still stored but leaves the displayed text unchanged; a non-negative
		// one must be below typeNames.length.
		if(account.selectedType >= 0)
		{
			for(int j = 0; j < account.typeNames.length; j++)
				if(account.helper.equals(account.typeNames[j]))
					account.typeView.setText(account.typeNames[account.selectedType]);

			account.typeView.setText(account.typeNames[account.selectedType]);
		}
	}
}
