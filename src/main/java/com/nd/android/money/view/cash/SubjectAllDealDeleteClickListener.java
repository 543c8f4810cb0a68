package com.nd.android.money.view.cash;

import android.app.AlertDialog;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;

/**
 * Bound to the delete bar's delete button. owner supplies the dialog's context and the selection
 * to check.
 */
final class SubjectAllDealDeleteClickListener implements View.OnClickListener {
	final SubjectAllDeal owner;
	
	SubjectAllDealDeleteClickListener(SubjectAllDeal owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// As on the statistics screen: an empty selection only shows a hint, otherwise both
		// dialog buttons reach the screen through this listener.
		if (owner.selection.selectedIds.size() == 0) {
			CursorUtil.showMessage(owner, R.string.msg_no_item_selected);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(owner);
	        builder.setMessage(R.string.msg_delete_confirmation);
	        builder.setPositiveButton(R.string.btn_yes, new SubjectAllDealConfirmListener(this));
	        builder.setNegativeButton(R.string.btn_no, new SubjectAllDealCancelListener(this));
	        // Nothing is deleted unless the positive button is pressed.
	        builder.show();
		}
	}
	
}
