/*
 * Cancel button handler for the statistics delete dialog. It reaches SubjectStatistics through the
 * delete click listener that built the dialog and resets the screen to view mode.
 */
package com.nd.android.money.view.cash;

import android.content.DialogInterface;

import com.nd.android.money.common.EditState;

final class SubjectStatisticsDeleteCancelListener implements DialogInterface.OnClickListener {

	final SubjectStatisticsDeleteClickListener deleteClickListener;
	
	SubjectStatisticsDeleteCancelListener(SubjectStatisticsDeleteClickListener deleteClickListener) {
		this.deleteClickListener = deleteClickListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		deleteClickListener.statistics.resetSelectionState(EditState.esView);
	}
	
}
