/*
 * Sends the current indices of the hour and minute wheels to owner.owner.listener, then dismisses
 * the popup, so the listener runs before the popup closes.
 */
package com.nd.android.money.common;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final WheelPickerView owner;

    ConfirmClickListener(WheelPickerView trigger) {
        this.owner = trigger;
    }

    @Override
    public final void onClick(View arg0) {
        owner.owner.listener.onPairChanged(owner.owner.hourWheel.getCurrentItem(), owner.owner.minuteWheel.getCurrentItem());
        owner.owner.popup.dismiss();
    }
}
