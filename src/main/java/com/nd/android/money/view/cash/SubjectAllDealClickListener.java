/*
 * Click handler that returns the SubjectAllDeal screen to view mode by calling resetSelectionState
 * with esView.
 */
package com.nd.android.money.view.cash;

import android.view.View;

import com.nd.android.money.common.EditState;

final class SubjectAllDealClickListener implements View.OnClickListener {
	
	final SubjectAllDeal deal;
	
	SubjectAllDealClickListener(SubjectAllDeal deal) {
		this.deal = deal;
	}

	@Override
	public final void onClick(View v) {
		deal.resetSelectionState(EditState.esView);
	}
	
}
