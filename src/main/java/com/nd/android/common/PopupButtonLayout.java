/*
 * Builds the content of DatePopupWindow from a layout resource: a date wheel, confirm, back, close
 * and action buttons, and two mode buttons, each wired to a listener object that refers back to
 * this layout. The wheel starts at the popup's date. showMode ties one mode value to the wheel's
 * columns, the mode buttons' look and the action label, and writes it back to the popup's type,
 * which the confirm listener later reports.
 */
package com.nd.android.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

final class PopupButtonLayout extends LinearLayout {
	private OnClickListener confirmListener;
	private OnClickListener backListener;
	private OnClickListener actionListener;
	private OnClickListener tagListener;
	private Button confirmButton;
	private Button backButton;
	private ImageButton closeButton;
	private Button actionButton; 
	final DatePopupWindow popup;

	Button firstButton;
	Button secondButton;
	WheelDatePicker wheelPicker;

	public PopupButtonLayout(DatePopupWindow bdWindow, Context context) {
		super(context);

		// The listeners only keep this layout and read popup when clicked, after it is assigned
		// below.
		confirmListener = new PickConfirmListener(this);
		backListener = new DismissClickListener(this);
		actionListener = new ActionClickListener(this);
		tagListener = new TagClickListener(this);

		popup = bdWindow;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.list_button_layout, this, true);

		View top = findViewById(R.id.list_button_top);
		top.setOnTouchListener(new ConsumeTouchListener(this));

		confirmButton = (Button) findViewById(R.id.list_pick_confirm);
		confirmButton.setOnClickListener(confirmListener);

		backButton = (Button) findViewById(R.id.list_pick_back);
		backButton.setOnClickListener(backListener);

		closeButton = (ImageButton) findViewById(R.id.list_pick_close);
		// The close button reuses the back button's listener, so both act the same.
		closeButton.setOnClickListener(backListener);

		actionButton = (Button) findViewById(R.id.list_pick_action);
		actionButton.setOnClickListener(actionListener);

		firstButton = (Button) findViewById(R.id.list_pick_button_first);
		// Both mode buttons share tagListener, so the tags 0 and 1 are what set them apart.
		firstButton.setTag(Integer.valueOf(0));
		firstButton.setOnClickListener(tagListener);

		secondButton = (Button) findViewById(R.id.list_pick_button_second);
		secondButton.setTag(Integer.valueOf(1));
		secondButton.setOnClickListener(tagListener);

		wheelPicker = (WheelDatePicker) findViewById(R.id.list_pick_wheel_picker);
		wheelPicker.setDate(bdWindow.date);

		// Called last because showMode uses the wheel and buttons found above; it also stores the
		// initial type back on the popup.
		showMode(bdWindow.type);

	}

	void showMode(int mode) {
		wheelPicker.setVisibleColumns(mode);
		// Modes 0 and 1 show both buttons with different labels and backgrounds, and mode 2 hides
		// them; any other value changes only the wheel columns and the type.
		if (mode == 0) {
			firstButton.setVisibility(View.VISIBLE);
			firstButton.setText(R.string.item_button_label_day);
			firstButton.setBackgroundResource(R.drawable.item_day_btn_select_selector);
			secondButton.setVisibility(View.VISIBLE);
			secondButton.setText(null);
			secondButton.setBackgroundResource(R.drawable.item_month_btn_select_selector);
			actionButton.setText(R.string.action_select_by_day);
		} else if (mode == 1) {
			firstButton.setVisibility(View.VISIBLE);
			firstButton.setText(null);
			firstButton.setBackgroundResource(R.drawable.item_month_btn_select_selector);
			secondButton.setVisibility(View.VISIBLE);
			secondButton.setText(R.string.item_button_label_month);
			secondButton.setBackgroundResource(R.drawable.item_year_btn_select_selector);
			actionButton.setText(R.string.action_select_by_month);
		} else if (mode == 2) {
			firstButton.setVisibility(View.GONE);
			secondButton.setVisibility(View.GONE);
			actionButton.setText(R.string.action_select_by_year);
		}
		popup.type = mode;
	}

	/**
	 * Hides both mode buttons without changing popup.type; a later showMode with mode 0 or 1 shows
	 * them again.
	 */
	public void hideButtons(){
		firstButton.setVisibility(View.GONE);
		secondButton.setVisibility(View.GONE);
	}
}
