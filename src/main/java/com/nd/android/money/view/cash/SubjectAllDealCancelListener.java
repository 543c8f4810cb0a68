package com.nd.android.money.view.cash;

import android.content.DialogInterface;

import com.nd.android.money.common.EditState;

final class SubjectAllDealCancelListener implements DialogInterface.OnClickListener {
	
	final SubjectAllDealHolder holder;
	
	SubjectAllDealCancelListener(SubjectAllDealHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Cancelling the delete dialog drops the selection and returns the screen to view mode.
		holder.owner.resetSelectionState(EditState.esView);
	}
	
}
