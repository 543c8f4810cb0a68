/*
 * On click, opens a selection popup for the InsertAccount screen listing its type names, with the
 * entry matching the type currently shown preselected.
 */
package com.nd.android.money.view.setting;

import android.view.View;

import com.nd.android.common.SelectionPopup;
import com.nd.android.money.R;

final class AccountTypeClickListener
	implements android.view.View.OnClickListener
{

	final InsertAccount account;

	AccountTypeClickListener(InsertAccount insertaccount)
	{
		account = insertaccount;
	}

	@Override
	public final void onClick(View view)
	{
		// The popup is built once and reused, but its callback is reassigned on every click.
		if(account.helper == null)
			account.helper = new SelectionPopup(account);
		account.helper.setCallback(account.callback);
		// Index 1 is preselected only when the shown text equals this fixed label; any other text
		// gives 0.
		if(account.typeView.getText().equals("\u94F6\u884C\u5361"))//银行卡
			account.selectedType = 1;
		else
			account.selectedType = 0;
		account.helper.setup(account.typeNames, R.array.account_type, false, account.selectedType, null);
		account.helper.show(account.cashRow);
	}
}
