/*
 * Switches the owner's popup to the mode stored as an Integer tag on the clicked view, and skips
 * the call when that mode is already current.
 */
package com.nd.android.common;

import android.view.View;

final class TagClickListener implements View.OnClickListener {
    final PopupButtonLayout owner;

    TagClickListener(PopupButtonLayout owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(View view) {
        int clicked = ((Integer) view.getTag()).intValue();
        if (clicked != this.owner.popup.type) {
            this.owner.showMode(clicked);
        }
    }
}
