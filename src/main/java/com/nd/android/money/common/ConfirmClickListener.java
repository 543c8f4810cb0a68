package com.nd.android.money.common;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final WheelPickerView owner;

    ConfirmClickListener(WheelPickerView trigger) {
        this.owner = trigger;
    }

    @Override
    public final void onClick(View arg0) {
        // Reports the two wheels' current indexes, not their labels, and only then closes the
        // popup.
        owner.picker.listener.onPairChanged(owner.picker.hourWheel.getCurrentItem(), owner.picker.minuteWheel.getCurrentItem());
        owner.picker.popup.dismiss();
    }
}
