/*
 * Saves an inline name edit on an EditableAccountItemView row: mode 1 completes a new entry and
 * mode 5 renames an existing one. Both trim the typed name. Both refuse a name already in the list
 * by showing a message and returning before remark is cleared or the list redraws, so the edit
 * stays open.
 */
package com.nd.android.common;

import android.text.TextUtils;
import android.view.View;

import com.nd.android.money.entity.DisplayOptions;

import java.util.Iterator;

final class EditableAccountConfirmListener implements View.OnClickListener {
    final EditableAccountItemView owner;

    EditableAccountConfirmListener(EditableAccountItemView owner) {
        super();
        this.owner = owner;
    }

    // true if another entry in the list already carries this name
    private boolean nameExists(String name) {
        Iterator iterator = this.owner.items.iterator();
        while(iterator.hasNext()) {
            DisplayOptions entity = (DisplayOptions) iterator.next();
            if(name.equals(entity.name)) {
                return true;
            }
        }
        return false;
    }

    public final void onClick(View view) {
        String name;
        switch(this.owner.mode) {
        case 1:
            // An empty name, such as input of only spaces, drops the entry. A unique name makes
            // the entry type 0 and reports it with onItemOpen. onItemOpen(null) follows in either
            // case.
            name = this.owner.nameEdit.getText().toString().trim();
            if(!TextUtils.isEmpty(name)) {
                if(nameExists(name)) {
                    AlertUtil.showMessage(this.owner.context, R.string.shop_name_exist);
                    return;
                }

                this.owner.item.name = name;
                this.owner.item.type = 0;
                this.owner.listener.onItemOpen(this.owner.item);
            } else {
                this.owner.items.remove(this.owner.item);
            }

            this.owner.listener.onItemOpen(null);
            break;
        case 5:
            name = this.owner.nameEdit.getText().toString().trim();
            // An unchanged or empty name skips the rename, but the row still returns to type 2.
            if(!TextUtils.isEmpty(name) && !name.equals(this.owner.item.name)) {
                if(nameExists(name)) {
                    AlertUtil.showMessage(this.owner.context, R.string.shop_name_exist);
                    return;
                }

                this.owner.item.name = name;
                this.owner.listener.onItemCopy(this.owner.item);
            }

            this.owner.item.type = 2;
            break;
        default:
            break;
        }

        this.owner.item.remark = "";
        this.owner.adapter.notifyDataSetChanged();
    }
}
