package com.nd.android.money.view.report;

import android.content.DialogInterface;

/**
 * Stores the picked filter type and reapplies the filter only when it changed.
 */
final class SelectOptionListener implements DialogInterface.OnClickListener {
	final LabelAllDeal owner;

	SelectOptionListener(LabelAllDeal owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// filter types are 1-based, dialog positions 0-based
		if(which + 1 != owner.dealFilter.filterType) {
			owner.dealFilter.filterType = which + 1;
			
			owner.applyFilter();
		}
	}
}
