/*
 * Cancels an inline name edit. A mode 1 entry is removed from the list and onItemOpen(null) is
 * sent, while a mode 5 entry returns to type 2. The draft in remark is always cleared before the
 * list redraws.
 */
package com.nd.android.common;

import android.view.View;

final class EditableAccountCancelListener implements View.OnClickListener {
    final EditableAccountItemView owner;

    EditableAccountCancelListener(EditableAccountItemView owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(View view) {
        switch(this.owner.mode) {
        case 1:
            this.owner.items.remove(this.owner.item);
            this.owner.listener.onItemOpen(null);
            break;
        case 5:
            this.owner.item.type = 2;
            break;
        default:
            break;
        }

        this.owner.item.remark = "";
        this.owner.adapter.notifyDataSetChanged();
    }
}
