package com.nd.android.common;

import android.view.View;

/**
 * The click calls onItemEdit with the row's item.
 */
final class AccountItemEditListener implements View.OnClickListener {
    final AccountItemView owner;

    /**
     * Holds the row view, so the click reads its item at click time, not at construction.
     */
    AccountItemEditListener(AccountItemView owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.listener.onItemEdit(this.owner.item);
    }
}
