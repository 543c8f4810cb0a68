/*
 * With a known user id, calls OldSetting.startScore. Without one, opens Login for a result under
 * request code 1014, so OldSetting receives the login outcome.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.money.data.SyncManager;
import com.nd.android.money.view.Login;

final class SyncClickListener implements OnClickListener {

	final OldSetting setting;
	SyncClickListener(OldSetting setting) {
		this.setting=setting;
	}

	public final void onClick(View v)
    {
		if (SyncManager.hasUserId()) {
			setting.startScore();
		} else {
    		Intent intent = new Intent(this.setting, Login.class);
    		setting.startActivityForResult(intent, 1014);
		}
    }

}
