/*
 * Shows or hides the report's menu panel; only GONE becomes VISIBLE, so VISIBLE and INVISIBLE both
 * become GONE.
 */
package com.nd.android.money.view.report;

import android.view.View;

final class ToggleVisibilityListener implements View.OnClickListener {
	final Report owner;

	ToggleVisibilityListener(Report owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		if(owner.menuPanel.getVisibility() == View.GONE) {
			owner.menuPanel.setVisibility(View.VISIBLE);
		} else {
			owner.menuPanel.setVisibility(View.GONE);
		}
	}
}
