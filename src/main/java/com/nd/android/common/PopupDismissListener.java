/*
 * Dismisses the panel's popup window on any touch but keeps the panel's reference to it, so the
 * next show() reuses that window.
 */
package com.nd.android.common;

import android.view.MotionEvent;
import android.view.View;

final class PopupDismissListener
	implements View.OnTouchListener
{
	final LabelPanel popup;

	PopupDismissListener(LabelPanel paramLabelPanel)
	{
		this.popup = paramLabelPanel;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		this.popup.popupWindow.dismiss();
		return false;
	}
}
