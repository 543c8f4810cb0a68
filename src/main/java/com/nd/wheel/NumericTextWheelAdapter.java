package com.nd.wheel;

import android.content.Context;

/**
 * Rows for the whole numbers minValue to maxValue, both included: row i shows minValue + i.
 */
public class NumericTextWheelAdapter extends BaseTextWheelAdapter {
	private final int minValue;
	private final int maxValue;

	public NumericTextWheelAdapter(Context context, int minValue, int maxValue) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public int getItemsCount() {
		// Both ends are included: 1 to 12 gives 12 rows.
		return maxValue - minValue + 1;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// With minValue 1, row 0 shows "1".
		return Integer.toString(minValue + index);
	}
}
