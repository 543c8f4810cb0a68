/*
 * Click handler on the SwitchAccount screen that hands the whole action to
 * SwitchAccount.openLocalBook and takes nothing from the clicked view.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class SwitchAccountLocalBookListener implements android.view.View.OnClickListener {

    final SwitchAccount switchAccount;

    SwitchAccountLocalBookListener(SwitchAccount switchaccount)
    {
    	super();
        switchAccount = switchaccount;
    }

    public final void onClick(View view) {
        switchAccount.openLocalBook();
    }
}
