package com.nd.wheel;

import android.content.Context;

/**
 * Rows taken from an array, one per element, shown through toString().
 */
public class ArrayTextWheelAdapter<T> extends BaseTextWheelAdapter {
	private final T[] items;

	public ArrayTextWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		// A null array gives no rows, so getItem never reaches getItemText with it.
		return items == null ? 0 : items.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		T item = items[index];
		// A null element shows an empty row.
		return item == null ? null : item.toString();
	}
}
