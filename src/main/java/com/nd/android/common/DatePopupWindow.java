package com.nd.android.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.Date;

/**
 * A simple popup containing a PopupButtonLayout.
 * 
 */
public final class DatePopupWindow {
	private PopupButtonLayout content;
	private Context context;
	PopupWindow popup;
	DateSelectListener callback;

	int type;
	Date date;

	/**
	 * Creates a new date picker popup.
	 * 
	 * @param context
	 *            the parent context
	 * @param defaultType
	 *            the initial picker mode
	 * @param initDate
	 *            the initial date of the picker
	 * @param callBack
	 *            the listener to call when the user sets the date
	 */
	public DatePopupWindow(final Context context, int defaultType, Date initDate,
			final DateSelectListener callBack) {
		this.context = context;
		callback = callBack;
		type = defaultType;
		date = initDate;

		content = new PopupButtonLayout(this, this.context);
		// Focusable popup that fills the width and wraps its content height.
		popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set so that outside touches can reach the popup and close it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		// Any touch that reaches the content view itself closes the popup; the top area consumes
		// its own touches first.
		content.setOnTouchListener(new OutsideTouchListener(this));
		popup.setOutsideTouchable(true);
	}

	public void hideButtons(){
		content.firstButton.setVisibility(View.GONE);
		content.secondButton.setVisibility(View.GONE);
	}

	/**
	 * Shows the popup at the bottom of the anchor's parent.
	 */
	public void show(View anchor) {
		// A null anchor shows nothing; otherwise the popup sits at the bottom of the anchor's
		// parent.
		if (anchor != null) {
			popup.showAtLocation((View) anchor.getParent(), Gravity.BOTTOM, 0, 0);
		}
	}

	public void resetButtons() {
		content.hideButtons();
	}
}
