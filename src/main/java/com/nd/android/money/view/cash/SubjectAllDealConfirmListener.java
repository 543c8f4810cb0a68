/*
 * Confirm handler that deletes every selected deal of the owning SubjectAllDeal in a single call.
 * On return code 0 it sets view mode and reloads; otherwise it shows the code.
 */
package com.nd.android.money.view.cash;

import android.content.DialogInterface;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.DealQueries;

final class SubjectAllDealConfirmListener implements DialogInterface.OnClickListener {
	
	final SubjectAllDealDeleteClickListener deleteClickListener;
	
	SubjectAllDealConfirmListener(SubjectAllDealDeleteClickListener deleteClickListener) {
		this.deleteClickListener = deleteClickListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		deleteClickListener.owner.selection.selectedIds.trimToSize();
		int ret = DealQueries.deleteDeals(deleteClickListener.owner.selection.selectedIds);
		if (ret == 0) {
			deleteClickListener.owner.editState = EditState.esView;
			deleteClickListener.owner.reload();
		} else {
			// On failure, the selection and the edit state are left as they were.
			CursorUtil.showMessage(deleteClickListener.owner, ret);
		}
	}

}
