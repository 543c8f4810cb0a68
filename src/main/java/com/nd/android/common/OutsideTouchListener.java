/*
 * Dismisses the date popup window on any touch that reaches its content view, returning false so
 * that view's own touch handling still runs.
 */
package com.nd.android.common;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener {
	final DatePopupWindow popup;

	OutsideTouchListener(DatePopupWindow datePopupWindow) {
		popup = datePopupWindow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		popup.popup.dismiss();
		return false;
	}
}
