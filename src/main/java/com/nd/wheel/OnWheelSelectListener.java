package com.nd.wheel;

/**
 * Told the index a wheel has moved to, so that a second wheel can follow it.
 */
public interface OnWheelSelectListener {
	void onSelect(int index);
}
