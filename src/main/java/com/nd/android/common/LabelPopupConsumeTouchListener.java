/*
 * Consumes every touch on the popup's main panel by returning true, so those touches stop there
 * instead of reaching the popup's closing listener.
 */
package com.nd.android.common;

import android.view.MotionEvent;
import android.view.View;

final class LabelPopupConsumeTouchListener
	implements View.OnTouchListener
{
	LabelPopupConsumeTouchListener(LabelPopupView paramLabelPopupView)
	{
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		return true;
	}
}
