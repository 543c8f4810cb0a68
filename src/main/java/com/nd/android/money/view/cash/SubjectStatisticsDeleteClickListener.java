/*
 * Delete button handler for the statistics screen. With no ids selected it shows a message;
 * otherwise it asks for confirmation with yes and no buttons bound to listeners that hold this
 * handler.
 */
package com.nd.android.money.view.cash;

import android.app.AlertDialog;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;

final class SubjectStatisticsDeleteClickListener implements View.OnClickListener {

	final SubjectStatistics statistics;
	
	SubjectStatisticsDeleteClickListener(SubjectStatistics statistics) {
		this.statistics = statistics;
	}
	
	@Override
	public final void onClick(View v) {
		// An empty selection never opens the dialog, so the confirm listener only runs with at
		// least one id selected.
		if (statistics.selection.selectedIds.size() == 0) {
			CursorUtil.showMessage(statistics, R.string.msg_no_item_selected);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(statistics);
	        builder.setMessage(R.string.msg_delete_confirmation);
	        // Both listeners receive this handler and reach the statistics screen through its
	        // field.
	        builder.setPositiveButton(R.string.btn_yes,
	        		new SubjectStatisticsDeleteConfirmListener(this));
	        builder.setNegativeButton(R.string.btn_no,
	        		new SubjectStatisticsDeleteCancelListener(this));
	        builder.show();
		}
	}
	
}
