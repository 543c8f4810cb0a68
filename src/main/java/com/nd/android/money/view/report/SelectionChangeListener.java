/*
 * Receives a new pair of type selections, stores them on the report and reloads it.
 */
package com.nd.android.money.view.report;

import com.nd.android.money.common.OnPairChangedListener;

final class SelectionChangeListener implements
		OnPairChangedListener {
	final Report owner;

	SelectionChangeListener(Report owner) {
		this.owner = owner;
	}

	public final void onPairChanged(int leftValue, int rightValue) {
		// Stored first, so a later date range change reloads with this same pair.
		owner.firstSelection = leftValue;
		owner.secondSelection = rightValue;
		
		owner.loadReport(leftValue, rightValue);
	}
}
