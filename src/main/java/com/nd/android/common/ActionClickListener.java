package com.nd.android.common;

import android.view.View;

/**
 * Hands a click to the owner's wheel picker, which applies the current selection.
 */
final class ActionClickListener implements View.OnClickListener {
    final SelectDialogHolder owner;

    ActionClickListener(SelectDialogHolder owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.wheelPicker.confirm();
    }
}
