package com.nd.android.money.view.cash;

import android.content.DialogInterface;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.DealQueries;

final class SubjectStatisticsDeleteConfirmListener implements DialogInterface.OnClickListener {

	final SubjectStatisticsDeleteClickListener holder;
	
	SubjectStatisticsDeleteConfirmListener(SubjectStatisticsDeleteClickListener holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Same flow as the other bulk delete: trim the selection, delete, then on zero leave edit
		// mode and reload.
		holder.holder.selection.selectedIds.trimToSize();
		int ret = DealQueries.deleteDeals(holder.holder.selection.selectedIds);
		if (ret == 0) {
			holder.holder.editState = EditState.esView;
			holder.holder.reload();
		} else {
			// A non-zero result is passed on as the message to show.
			CursorUtil.showMessage(holder.holder, ret);
		}
	}
	
}
