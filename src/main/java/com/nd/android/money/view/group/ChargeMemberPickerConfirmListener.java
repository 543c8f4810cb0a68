/*
 * Confirm button of the charge member picker: it replaces the owner's selected members with the
 * picker's current choices. It then has the owner rebuild the member list from them.
 */
package com.nd.android.money.view.group;

import android.content.DialogInterface;

final class ChargeMemberPickerConfirmListener implements DialogInterface.OnClickListener {
	final EditGroupCharge owner;
	
	ChargeMemberPickerConfirmListener(EditGroupCharge owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.selectedMembers.clear();
		owner.selectedMembers.addAll(owner.memberHolder.choices);
		owner.populateMembers();
	}
}
