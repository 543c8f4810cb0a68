/*
 * Closes the held AccountDeal activity on click, which returns the user to whatever screen lies
 * beneath it.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class AccountDealBackListener implements android.view.View.OnClickListener {
    final AccountDeal accountDeal;

    AccountDealBackListener(AccountDeal accountdeal) {
        accountDeal = accountdeal;
    }

    public final void onClick(View view) {
        accountDeal.finish();
    }
}
