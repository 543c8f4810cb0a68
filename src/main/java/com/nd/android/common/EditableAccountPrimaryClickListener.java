/*
 * Handles a tap on the row's name or tag icon according to the owner's mode. Mode 0 makes this
 * item the locked one among type 0 entries and reports it with onItemMove. Mode 2 opens the row
 * for renaming as type 5, and modes 3 and 4 toggle the deleting state. Each change is followed by
 * adapter.notifyDataSetChanged so the rows redraw.
 */
package com.nd.android.common;

import android.text.TextUtils;
import android.view.View;

import com.nd.android.money.entity.DisplayOptions;

import java.util.Iterator;

final class EditableAccountPrimaryClickListener implements View.OnClickListener {
    final EditableAccountItemView owner;

    EditableAccountPrimaryClickListener(EditableAccountItemView owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(View view) {
        Iterator iterator;
        DisplayOptions entity;
        switch(this.owner.mode) {
        case 0:
            iterator = this.owner.items.iterator();

            while(iterator.hasNext()) {
                entity = (DisplayOptions) iterator.next();
                if(entity.type == 0 && !entity.equals(this.owner.item)) {
                    entity.locked = false;
                }
            }

            this.owner.item.locked = true;
            this.owner.adapter.notifyDataSetChanged();
            this.owner.listener.onItemMove(this.owner.item);
            break;
        case 1:
        default:
            break;
        case 2:
            if(!this.owner.item.hidden) {
                // With no draft pending on this item, every other type 5 entry goes back to 2 with
                // its draft cleared, so only this one is open. With a draft, the other entries are
                // left as they are.
                if(TextUtils.isEmpty(this.owner.item.remark)) {
                    iterator = this.owner.items.iterator();

                    while(iterator.hasNext()) {
                        entity = (DisplayOptions) iterator.next();
                        if(entity.type == 5 && !entity.equals(this.owner.item)) {
                            entity.type = 2;
                            entity.remark = "";
                        }
                    }
                }

                this.owner.mode = 5;
                this.owner.item.type = this.owner.mode;
                this.owner.nameEdit.setText(this.owner.item.name);
                this.owner.adapter.notifyDataSetChanged();
            }
            break;
        case 3:
        case 4:
            // Entering 4 first returns any other type-4 entry to 3, leaving only this row in the
            // deleting state.
            if(this.owner.mode != 4) {
                iterator = this.owner.items.iterator();

                while(iterator.hasNext()) {
                    entity = (DisplayOptions) iterator.next();
                    if(entity.type == 4 && !entity.equals(this.owner.item)) {
                        entity.type = 3;
                    }
                }

                this.owner.mode = 4;
                this.owner.item.type = this.owner.mode;
                this.owner.adapter.notifyDataSetChanged();
            } else {
                this.owner.mode = 3;
                this.owner.item.type = this.owner.mode;
                this.owner.adapter.notifyDataSetChanged();
            }
        }

    }
}
