/*
 * Opens SyncHistory only for a logged-in user with a network; without a user id it shows the
 * info_not_login message.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.data.SyncManager;

final class SettingSyncHistoryListener implements android.view.View.OnClickListener {

	final Setting setting;

	SettingSyncHistoryListener(Setting setting1) {
		super();
		setting = setting1;
	}

	public final void onClick(View view) {
		if (SyncManager.hasUserId()) {
			// With a user id but no network, nothing is started and this code itself shows no
			// message.
			if (SyncHelper.isNetworkAvailable(setting)) {
				Intent intent = new Intent(setting, SyncHistory.class);
				setting.startActivity(intent);
			}
		} else {
			CursorUtil.showInfo(setting, R.string.info_not_login);
		}
	}
}
