/*
 * Starts Login from SwitchAccount for a result under request code 1011, without a USERNAME extra,
 * unlike the login listeners on the Setting screen.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

import com.nd.android.money.view.Login;

final class SwitchAccountLoginListener implements android.view.View.OnClickListener {

    final SwitchAccount switchAccount;

    SwitchAccountLoginListener(SwitchAccount switchaccount)
    {
    	super();
        switchAccount = switchaccount;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(switchAccount, Login.class);
        switchAccount.startActivityForResult(intent, 1011);
    }
}
