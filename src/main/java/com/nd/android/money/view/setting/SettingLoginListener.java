/*
 * Starts the Login screen for a result under request code 1004, so Setting's onActivityResult can
 * tell this login apart from others it launches, such as 1010 from the charge prompt.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.view.Login;

final class SettingLoginListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingLoginListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(setting, Login.class);
        if (SyncManager.hasUserId())
            intent.putExtra("USERNAME", AppGlobals.userInfo.USER_NAME);
        setting.startActivityForResult(intent, 1004);
    }
}
