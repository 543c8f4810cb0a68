package com.nd.android.common;

import android.view.View;

/**
 * Closes the owning popup's dialog on click, whichever view fires it.
 */
final class DismissClickListener implements View.OnClickListener {
    final PopupButtonLayout owner;

    DismissClickListener(PopupButtonLayout owner) {
        super();
        this.owner = owner;
    }

    /**
     * Reaches the window through owner.popup.popup; both must be set before a click.
     */
    public final void onClick(View view) {
        this.owner.popup.popup.dismiss();
    }
}
