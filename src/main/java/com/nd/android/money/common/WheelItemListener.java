/*
 * Makes a clicked wheel item the wheel's current item by calling setCurrentItem with the clicked
 * position and true.
 */
package com.nd.android.money.common;

import com.nd.wheel.WheelView;

final class WheelItemListener implements com.nd.wheel.OnWheelClickedListener {
    final WheelPickerView owner;

    WheelItemListener(WheelPickerView trigger) {
        this.owner = trigger;
    }

    @Override
    public final void onItemClicked(WheelView wheel, int position) {
        wheel.setCurrentItem(position, true);
    }
}
