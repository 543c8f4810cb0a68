/*
 * Handles a tap on the check icon of an AccountItemView row, and acts only in mode 0. It marks
 * this item locked and clears locked on every other type 0 entry, so this item alone stays locked
 * among them. It then redraws and reports the item with onItemMove.
 */
package com.nd.android.common;

import android.view.View;

import com.nd.android.money.entity.DisplayOptions;

import java.util.Iterator;

final class SelectClickListener implements View.OnClickListener {
    final AccountItemView owner;

    SelectClickListener(AccountItemView owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(View view) {
        if(this.owner.mode == 0) {
            Iterator iterator = this.owner.items.iterator();

            while(iterator.hasNext()) {
                DisplayOptions entity = (DisplayOptions) iterator.next();
                if(entity.type == 0 && !entity.equals(this.owner.item)) {
                    entity.locked = false;
                }
            }

            this.owner.item.locked = true;
            this.owner.adapter.notifyDataSetChanged();
            this.owner.listener.onItemMove(this.owner.item);
        }

    }
}
