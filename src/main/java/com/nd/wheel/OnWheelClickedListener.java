package com.nd.wheel;

/**
 * Told which row was tapped; the wheel itself does not move on a tap.
 */
public interface OnWheelClickedListener {
	/**
	 * index is already wrapped on a cyclic wheel and is always within 0 to count - 1.
	 */
	void onItemClicked(WheelView wheel, int index);
}
