package com.nd.android.money.view.setting;

import android.view.View;

final class SwitchAccountBackListener implements android.view.View.OnClickListener {

    final SwitchAccount switchAccount;

    SwitchAccountBackListener(SwitchAccount switchaccount)
    {
    	super();
        switchAccount = switchaccount;
    }

    public final void onClick(View view) {
        // Back performs the switch rather than just finishing.
        switchAccount.openLocalBook();
    }
}
