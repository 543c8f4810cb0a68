package com.nd.android.money.view.report;

import android.view.View;

import com.nd.android.money.view.AccountPickerDialog;

/**
 * Opens the account picker on the current filter; choices go to filterTypeListener.
 */
final class ShowDialogClickListener implements View.OnClickListener {
	final LabelAllDeal owner;

	ShowDialogClickListener(LabelAllDeal owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		new AccountPickerDialog(owner, owner.dealFilter, owner.filterTypeListener).show();
	}
}
