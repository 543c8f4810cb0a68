package com.nd.wheel;

/**
 * Told the new index each time the wheel's current item changes, by scrolling or by code.
 */
public interface OnWheelChangedListener {
	/**
	 * Called after currentItem is set, once for each row passed, so a fast scroll reports every
	 * index in turn.
	 */
	void onChanged(int index);
}
