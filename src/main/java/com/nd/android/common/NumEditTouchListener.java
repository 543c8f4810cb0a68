/*
 * On any touch, closes the linked NumEditText's keyboard popup and returns false, leaving the
 * event unconsumed for the view's own handling.
 */
package com.nd.android.common;

import android.view.MotionEvent;
import android.view.View;

final class NumEditTouchListener
	implements View.OnTouchListener
{
	final NumEditText editText;

	NumEditTouchListener(NumEditText paramNumEditText)
	{
		this.editText = paramNumEditText;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		this.editText.keyboardPopup.dismiss();
		return false;
	}
}
