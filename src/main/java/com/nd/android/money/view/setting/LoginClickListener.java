/*
 * Opens the Login screen for a result under request code 1004, so OldSetting receives the outcome.
 * When a user id is already known, the current user name goes along as the USERNAME extra.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.view.Login;

final class LoginClickListener implements OnClickListener {
	
	final OldSetting setting;
	LoginClickListener(OldSetting setting) {
		this.setting=setting;
	}


	public final void onClick(View v)
    {
        Intent intent = new Intent(setting, Login.class);
        if (SyncManager.hasUserId())
        {
        	intent.putExtra("USERNAME", AppGlobals.userInfo.USER_NAME);
        }
        setting.startActivityForResult(intent, 1004);
    }
}
