/*
 * Opens the SyncHistory screen only when a user id is known and the network is available. Without
 * a user id, a message resource is shown. With an id but no network, this method does nothing
 * further.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.data.SyncManager;

final class SyncHistoryClickListener implements OnClickListener {
	
	final OldSetting setting;
	SyncHistoryClickListener(OldSetting setting) {
		this.setting=setting;
	}

	public final void onClick(View v)
	{
    	if (SyncManager.hasUserId()) {
			if (SyncHelper.isNetworkAvailable(setting)) {
		        Intent intent = new Intent(setting, SyncHistory.class);
		        setting.startActivity(intent);
			}
    	} else {
    		CursorUtil.showMessage(setting, 2131034790);
    	}	         	
	}
}
