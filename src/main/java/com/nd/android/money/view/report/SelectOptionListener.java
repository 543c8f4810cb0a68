package com.nd.android.money.view.report;

import android.content.DialogInterface;

/**
 * Stores the picked page and shows it only when it changed.
 */
final class SelectOptionListener implements DialogInterface.OnClickListener {
	final LabelAllDeal owner;

	SelectOptionListener(LabelAllDeal owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// pages are 1-based, dialog positions 0-based
		if(which + 1 != owner.pageInfo.pageNo) {
			owner.pageInfo.pageNo = which + 1;
			
			owner.showPage();
		}
	}
}
