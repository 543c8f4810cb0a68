/*
 * Confirm handler that deletes all selected deals of the statistics screen in a single call. On
 * return code 0 it switches the screen to view mode and reloads it.
 */
package com.nd.android.money.view.cash;

import android.content.DialogInterface;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.DealQueries;

final class SubjectStatisticsDeleteConfirmListener implements DialogInterface.OnClickListener {

	final SubjectStatisticsDeleteClickListener deleteClickListener;
	
	SubjectStatisticsDeleteConfirmListener(SubjectStatisticsDeleteClickListener deleteClickListener) {
		this.deleteClickListener = deleteClickListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		deleteClickListener.statistics.selection.selectedIds.trimToSize();
		// The delete click handler opens this dialog only when at least one id is selected.
		int ret = DealQueries.deleteDeals(deleteClickListener.statistics.selection.selectedIds);
		if (ret == 0) {
			deleteClickListener.statistics.editState = EditState.esView;
			deleteClickListener.statistics.reload();
		} else {
			// A non-zero code is shown, and the selection is kept.
			CursorUtil.showMessage(deleteClickListener.statistics, ret);
		}
	}
	
}
