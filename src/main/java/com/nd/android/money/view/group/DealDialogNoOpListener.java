/*
 * Dialog button handler whose click does nothing of its own, for buttons that need no action.
 */
package com.nd.android.money.view.group;

import android.content.DialogInterface;

final class DealDialogNoOpListener implements DialogInterface.OnClickListener {
	final EditGroupDeal owner;
	
	DealDialogNoOpListener(EditGroupDeal owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{}
}
