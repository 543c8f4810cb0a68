package com.nd.android.common;

import android.view.View;

/**
 * Despite the name, the click calls onItemEdit.
 */
final class AccountItemDeleteListener implements View.OnClickListener {
    final AccountItemView owner;

    AccountItemDeleteListener(AccountItemView owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.listener.onItemEdit(this.owner.item);
    }
}
