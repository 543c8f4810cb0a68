/*
 * Delete button of the deal list: it refuses an empty selection, otherwise it asks for
 * confirmation and hands the answer to the confirm or cancel listener.
 */
package com.nd.android.money.view.report;

import android.app.AlertDialog;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;

final class DeleteSelectedClickListener implements View.OnClickListener {
	final LabelAllDeal owner;
	
	DeleteSelectedClickListener(LabelAllDeal owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		// With no selected ids, only a message is shown, so ConfirmDeleteListener never runs on an
		// empty list.
		if(owner.dealAdapter.selectedIds.size() == 0) {
			CursorUtil.showMessage(owner, R.string.delete_empty);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(owner);
			builder.setMessage(R.string.del_dates_confirm);
			builder.setPositiveButton(R.string.delete, new ConfirmDeleteListener(this));
			builder.setNegativeButton(R.string.cancel, new CancelDeleteListener(this));
			builder.show();
		}
	}
}
