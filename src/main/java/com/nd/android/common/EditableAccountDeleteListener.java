/*
 * Forwards a click on the row's button to the listener's onItemEdit with the bound item; the row
 * shows this button only for type 4.
 */
package com.nd.android.common;

import android.view.View;

final class EditableAccountDeleteListener implements View.OnClickListener {
    final EditableAccountItemView owner;

    EditableAccountDeleteListener(EditableAccountItemView owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.listener.onItemEdit(this.owner.item);
    }
}
