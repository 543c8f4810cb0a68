/*
 * On click, uploads the account through SyncHelper.uploadAccount with the SwitchAccount activity
 * as context; this listener keeps no state and reads no result.
 */
package com.nd.android.money.view.setting;

import android.view.View;

import com.nd.android.money.common.SyncHelper;

final class SwitchAccountSyncListener implements android.view.View.OnClickListener {

    final SwitchAccount switchAccount;

    SwitchAccountSyncListener(SwitchAccount switchaccount)
    {
    	super();
        switchAccount = switchaccount;
    }

    public final void onClick(View view) {
        SyncHelper.uploadAccount(switchAccount);
    }
}
