/*
 * Reloads the report through Report.refreshReport when clicked.
 */
package com.nd.android.money.view.report;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final Report owner;

	RefreshClickListener(Report owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		Report.refreshReport(owner);
	}
}
