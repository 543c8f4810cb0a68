package com.nd.android.money.view.report;

import com.nd.android.money.common.OnPairChangedListener;

/**
 * Stores the new selection pair and reloads the report for it.
 */
final class SelectionChangeListener implements
		OnPairChangedListener {
	final Report owner;

	SelectionChangeListener(Report owner) {
		this.owner = owner;
	}

	public final void onPairChanged(int newValue, int oldValue) {
		// The new value goes to firstSelection and the old value to secondSelection.
		owner.firstSelection = newValue;
		owner.secondSelection = oldValue;
		
		owner.loadReport(newValue, oldValue);
	}
}
