/*
 * Delete-button handler for one EditGroupDeal; it only calls confirmDelete, whose dialog decides
 * whether anything is removed.
 */
package com.nd.android.money.view.group;

import android.view.View;

/**
 * Asks before the deal is deleted.
 */
final class DealDeleteClickListener implements View.OnClickListener {
	final EditGroupDeal owner;

	DealDeleteClickListener(EditGroupDeal owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		owner.confirmDelete();
	}
}
