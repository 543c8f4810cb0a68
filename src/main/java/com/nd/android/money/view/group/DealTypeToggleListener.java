/*
 * Flips the deal type between AA and AB unless the editor is in esView state. Any type other than
 * AA becomes AA. The owner's toggleDealType then applies the new type to the screen.
 */
package com.nd.android.money.view.group;

import android.view.View;

import com.nd.android.money.common.AccountType;
import com.nd.android.money.common.EditState;

final class DealTypeToggleListener implements View.OnClickListener {
	final EditGroupDeal owner;
	
	DealTypeToggleListener(EditGroupDeal owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		if (owner.editState != EditState.esView)
		{
			if (owner.accountType == AccountType.AA)
			{
				owner.accountType = AccountType.AB;
			}
			else
			{
				owner.accountType = AccountType.AA;
			}
			owner.toggleDealType(owner.accountType);
		}
	}
}
