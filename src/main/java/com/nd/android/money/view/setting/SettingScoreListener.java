/*
 * Calls Setting.startScore when a user id exists. Otherwise it sends the user to Login first, for
 * a result under request code 1014.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

import com.nd.android.money.data.SyncManager;
import com.nd.android.money.view.Login;

final class SettingScoreListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingScoreListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        if (SyncManager.hasUserId()) {
        	setting.startScore();
        } else {
            Intent intent = new Intent(setting, Login.class);
            setting.startActivityForResult(intent, 1014);
        }
    }
}
