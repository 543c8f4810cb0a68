package com.nd.android.common;

import android.view.View;

/**
 * Closes the owning popup's dialog on click, whichever view fires it.
 */
final class DismissClickListener implements View.OnClickListener {
    final SelectDialogHolder owner;

    DismissClickListener(SelectDialogHolder owner) {
        super();
        this.owner = owner;
    }

    /**
     * Reaches the dialog through owner.popup.context; both must be set before a click.
     */
    public final void onClick(View view) {
        this.owner.popup.context.dismiss();
    }
}
