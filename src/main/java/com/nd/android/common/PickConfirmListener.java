/*
 * Reports the wheel's date, together with the popup's current type, to the popup's callback, and
 * only then dismisses the popup.
 */
package com.nd.android.common;

import android.view.View;

final class PickConfirmListener implements View.OnClickListener {
	final PopupButtonLayout panel;

	PickConfirmListener(PopupButtonLayout panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.popup.callback.onDateSet(panel.popup.type, panel.wheelPicker.getDate().getTime());
		panel.popup.popup.dismiss();
	}
}
