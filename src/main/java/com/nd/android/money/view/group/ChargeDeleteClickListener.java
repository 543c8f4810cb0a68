/*
 * Delete-button handler for one EditGroupCharge; it only calls confirmDelete, whose dialog decides
 * whether anything is removed.
 */
package com.nd.android.money.view.group;

import android.view.View;

/**
 * Asks before the charge is deleted.
 */
final class ChargeDeleteClickListener implements View.OnClickListener {
	final EditGroupCharge owner;

	ChargeDeleteClickListener(EditGroupCharge owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		owner.confirmDelete();
	}
}
