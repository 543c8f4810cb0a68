/*
 * Closes the popup held by the picker reached through owner.owner, without notifying its listener.
 */
package com.nd.android.money.common;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final WheelPickerView owner;

    DismissClickListener(WheelPickerView trigger) {
        this.owner = trigger;
    }

    @Override
    public final void onClick(View arg0) {
        owner.owner.popup.dismiss();
    }
}
