/*
 * Closes the report screen when its button is clicked.
 */
package com.nd.android.money.view.report;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final Report owner;

	FinishClickListener(Report owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		owner.finish();
	}
}
