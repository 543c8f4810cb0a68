/*
 * Confirm button of the deal member picker: it replaces the owner's selected members with the
 * picker's current choices. It then has the owner rebuild the member list from them.
 */
package com.nd.android.money.view.group;

import android.content.DialogInterface;

final class DealMemberPickerConfirmListener implements DialogInterface.OnClickListener {
	final EditGroupDeal owner;
	
	DealMemberPickerConfirmListener(EditGroupDeal owner)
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
