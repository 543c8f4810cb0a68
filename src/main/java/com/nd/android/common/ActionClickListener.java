package com.nd.android.common;

import android.view.View;

/**
 * Hands a click to the owner's wheel picker, which goes back to today's date.
 */
final class ActionClickListener implements View.OnClickListener {
    final PopupButtonLayout owner;

    ActionClickListener(PopupButtonLayout owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.wheelPicker.resetToToday();
    }
}
