/*
 * Shows or hides the budget report's menu panel; INVISIBLE counts as hidden and becomes VISIBLE.
 */
package com.nd.android.money.view.report;

import android.view.View;

final class ToggleBudgetPanelListener implements View.OnClickListener {
	final Report_budget owner;

	ToggleBudgetPanelListener(Report_budget owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		if(owner.menuLayout.getVisibility() == View.VISIBLE) {
			owner.menuLayout.setVisibility(View.GONE);
		} else {
			owner.menuLayout.setVisibility(View.VISIBLE);
		}
	}
}
