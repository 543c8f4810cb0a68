package com.nd.android.money.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class WheelTextAdapter extends com.nd.wheel.ArrayTextWheelAdapter {
	int defaultIndex = 0;
	/**
	 * Holds the index of the last item passed to getView, which configureTextView reads next.
	 */
	int selectedIndex;
    final WheelPicker owner;

	public WheelTextAdapter(WheelPicker wheelPicker,Context context, String[] items) {
		super(context, items);
        owner = wheelPicker;
        setTextSize(20);
		setTextColor(0xffeeeeee);
	}

    @Override
    public final View getItem(int wheelItemIndex, View paramView,
            ViewGroup paramViewGroup) {
        // Must be set before super.getItem, because that call configures the item view using this
        // index.
        selectedIndex = wheelItemIndex;
        return super.getItem(wheelItemIndex, paramView, paramViewGroup);
    }

    @Override
    protected final void configureTextView(TextView view) {
		super.configureTextView(view);
        // Only the item at defaultIndex gets the colour reset; the others keep the adapter's
        // colour.
        if (selectedIndex == defaultIndex){
            view.setTextColor(0xffeeeeee);
        }

        view.setTypeface(Typeface.SANS_SERIF);
    }
}
