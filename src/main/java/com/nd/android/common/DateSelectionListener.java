package com.nd.android.common;

/**
 * Interface definition for a callback to be invoked when a date range is selected.
 * 
 */
public interface DateSelectionListener {

	/**
	 * Called when a date range is selected by user.
	 * 
	 * @param startTime
	 *            The selected start value.
	 * @param endTime
	 *            The selected end value.
	 * @param state
	 *            The picker mode the values were taken in.
	 */
	void onSelected(final String startTime, final String endTime, final int state);
}
