/*
 * Touch listener that dismisses the owning picker's popup on any touch. It returns false so the
 * event still reaches the view.
 */
package com.nd.android.money.common;

import android.view.MotionEvent;
import android.view.View;

/**
 * 任意触摸，关闭窗口
 * 
 */
final class DismissOnTouchListener implements View.OnTouchListener {
	final WheelPicker picker;

	DismissOnTouchListener(WheelPicker picker) {
		this.picker = picker;
	}

	/*
	 * 触摸事件，取消窗口
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 关闭
		picker.popup.dismiss();

		return false;
	}
}
