/*
 * Yes button of the disable-account dialog built by AccountManageCallback. It looks for the
 * account whose ACCOUNTID equals the code of manage.selectedItem with a linear search over the
 * first itemCount entries of accountItems. It then sets that account's STATE to authStateX and
 * stores it through AccountInfoStore. A zero result refreshes the list, and any other code is
 * shown as an alert.
 */
package com.nd.android.money.view.setting;

import android.content.DialogInterface;

import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.dao.AccountInfoStore;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.common.AlertUtil;

final class ConfirmDeleteAccountListener implements
        DialogInterface.OnClickListener {
    final AccountManageCallback outer;
    ConfirmDeleteAccountListener(final AccountManageCallback manage){
        super();
        outer=manage;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String accountId = outer.manage.selectedItem.code;
        TAccountInfo item = null;
        // The search stops at the first account whose id matches.
        for (int i = 0; i < outer.manage.itemCount; i++) {
            TAccountInfo candidate = (TAccountInfo) outer.manage.accountItems.get(i);
            if (candidate.ACCOUNTID.equals(accountId)) {
                item = candidate;
                break;
            }
        }

        item.STATE = CommonConstants.authStateX;
        int resultCode = AccountInfoStore.updateAccount(item);
        if( resultCode != 0 )
        {
            AlertUtil.showAlert(outer.manage.context, resultCode);
        }
        else {
            // Only a successful update rebuilds the list through onIndexChanged(3) and redraws it;
            // a failure leaves the list as it was.
            outer.manage.onIndexChanged(3);
            outer.manage.adapter.notifyDataSetChanged();
        }
    }
}
