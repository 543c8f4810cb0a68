/*
 * Opens the deal member picker unless the editor is in esView state or has no dialog. It first
 * loads the picker's choices from the current selection so already chosen members appear checked.
 */
package com.nd.android.money.view.group;

import android.view.View;

import com.nd.android.money.common.EditState;

final class DealMemberPickerOpenListener implements View.OnClickListener {
	final EditGroupDeal owner;
	
	DealMemberPickerOpenListener(EditGroupDeal owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (owner.editState != EditState.esView && owner.memberDialog != null)
		{
			owner.memberHolder.choices.clear();
			owner.memberHolder.choices.addAll(owner.selectedMembers);
			owner.memberDialog.show();
		}
	}
}
