package com.nd.wheel;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the rows of a WheelView.
 */
public interface WheelViewAdapter {
	/**
	 * Number of rows the wheel offers.
	 */
	int getItemsCount();

	/**
	 * Returns the row at index; convertView, when not null, is an earlier row to refill.
	 */
	View getItem(int index, View convertView, ViewGroup parent);
}
