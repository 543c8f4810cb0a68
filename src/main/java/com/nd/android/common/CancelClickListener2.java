package com.nd.android.common;

import android.view.View;

final class CancelClickListener2 implements View.OnClickListener {
	final DatePickerLayout panel;

	CancelClickListener2(DatePickerLayout panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		// Closes without calling the listener.
		panel.dialog.popup.dismiss();
	}
}
