/*
 * Handles a click on the main area of an account row in AccountItemView. It acts on the owner's
 * item according to the owner's mode, which bind copies from item.type. A deleted item goes to the
 * listener's onItemDelete. Otherwise mode 0 opens the account detail screen, mode 2 opens the edit
 * screen, and modes 3 and 4 toggle the row in and out of the deleting state. The owner's context
 * must be an Activity, because results are requested through it.
 */
package com.nd.android.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.entity.DisplayOptions;
import com.nd.android.money.view.setting.AccountDeal;
import com.nd.android.money.view.setting.InsertAccount;

import java.util.Iterator;

final class AccountItemActionListener implements View.OnClickListener {
    final AccountItemView owner;

    AccountItemActionListener(AccountItemView owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(View view) {
        // Deleted rows take precedence over the mode, so a deleted item never opens a screen.
        if(this.owner.item.deleted) {
            this.owner.listener.onItemDelete(this.owner.item);
        } else {
            Intent intent;
            Bundle bundle;
            Iterator iterator;
            DisplayOptions entity;
            switch(this.owner.mode) {
            case 0:
                intent = new Intent(this.owner.context, AccountDeal.class);
                bundle = new Bundle();
                bundle.putString("ACCOUNT_ID", this.owner.item.code);
                bundle.putString("ACCOUNT_NAME", this.owner.item.name);
                bundle.putString("ACCOUNT_MONEY_TYPE_SIGN", AppGlobals.moneyTypeSign);
                intent.putExtras(bundle);
                ((Activity)this.owner.context).startActivityForResult(intent, 1034);
                break;
            case 1:
            default:
                break;
            case 2:
                if(!this.owner.item.hidden) {
                    intent = new Intent(this.owner.context, InsertAccount.class);
                    bundle = new Bundle();
                    bundle.putString("ACCOUNT_ID", this.owner.item.code);
                    intent.putExtras(bundle);
                    ((Activity)this.owner.context).startActivityForResult(intent, 1033);
                }
                break;
            case 3:
            case 4:
                // Mode 3 switches this row to 4 and first returns any other type-4 entry to 3, so
                // only this item stays in the deleting state; mode 4 just goes back to 3. mode and
                // item.type are set together so the next bind shows the same state.
                if(this.owner.mode != 4) {
                    iterator = this.owner.items.iterator();

                    while(iterator.hasNext()) {
                        entity = (DisplayOptions)iterator.next();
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
}
