/*
 * Cancels edit mode on the deal list by setting it back to view mode.
 */
package com.nd.android.money.view.report;

import android.view.View;

import com.nd.android.money.common.EditState;

final class ResetClickListener implements View.OnClickListener {
	final LabelAllDeal owner;

	ResetClickListener(LabelAllDeal owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		owner.setEditState(EditState.esView);
	}
}
