package com.nd.android.money.view.report;

import android.view.View;

import com.nd.android.money.view.PagePickerDialog;

/**
 * Opens the page picker on the current page; choices go to pageSelectListener.
 */
final class ShowDialogClickListener implements View.OnClickListener {
	final LabelAllDeal owner;

	ShowDialogClickListener(LabelAllDeal owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		new PagePickerDialog(owner, owner.pageInfo, owner.pageSelectListener).show();
	}
}
