/*
 * Cancel button handler for the delete confirmation. It reaches the owning SubjectAllDeal through
 * the delete click listener and returns it to view mode with resetSelectionState.
 */
package com.nd.android.money.view.cash;

import android.content.DialogInterface;

import com.nd.android.money.common.EditState;

final class SubjectAllDealCancelListener implements DialogInterface.OnClickListener {
	
	final SubjectAllDealDeleteClickListener deleteClickListener;
	
	SubjectAllDealCancelListener(SubjectAllDealDeleteClickListener deleteClickListener) {
		this.deleteClickListener = deleteClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		deleteClickListener.owner.resetSelectionState(EditState.esView);
	}
	
}
