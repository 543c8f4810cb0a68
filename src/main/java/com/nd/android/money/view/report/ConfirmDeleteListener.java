/*
 * Positive button of the delete confirmation dialog: it deletes every selected deal id in one call
 * and returns the list to view mode.
 */
package com.nd.android.money.view.report;

import android.content.DialogInterface;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.DealQueries;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final DeleteSelectedClickListener owner;
	
	ConfirmDeleteListener(DeleteSelectedClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface arg0, int arg1) {
		owner.owner.dealAdapter.selectedIds.trimToSize();
		int rtnCode = DealQueries.deleteDeals(owner.owner.dealAdapter.selectedIds);
		// Zero from deleteDeals means success; any other code goes to showMessage, and the edit
		// state and selected ids are left as they were.
		if(rtnCode == 0) {
			owner.owner.editState = EditState.esView;
			owner.owner.refreshDeals();
		} else CursorUtil.showMessage(owner.owner, rtnCode);
	}
}
