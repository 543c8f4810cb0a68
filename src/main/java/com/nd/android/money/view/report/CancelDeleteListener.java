/*
 * Negative button of the delete confirmation dialog: it deletes nothing and puts the owning deal
 * list back into view mode.
 */
package com.nd.android.money.view.report;

import android.content.DialogInterface;

import com.nd.android.money.common.EditState;

final class CancelDeleteListener implements
		DialogInterface.OnClickListener {
	final DeleteSelectedClickListener owner;

	CancelDeleteListener(DeleteSelectedClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface arg0, int arg1) {
		owner.owner.setEditState(EditState.esView);
	}
}
