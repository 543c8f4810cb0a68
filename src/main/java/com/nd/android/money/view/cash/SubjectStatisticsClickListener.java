/*
 * Click handler that takes the subject statistics screen back to view mode by calling
 * resetSelectionState with esView.
 */
package com.nd.android.money.view.cash;

import android.view.View;

import com.nd.android.money.common.EditState;

final class SubjectStatisticsClickListener implements View.OnClickListener {

	final SubjectStatistics statistics;
	
	SubjectStatisticsClickListener(SubjectStatistics statistics) {
		this.statistics = statistics;
	}
	
	@Override
	public final void onClick(View v) {
		statistics.resetSelectionState(EditState.esView);
	}
	
}
