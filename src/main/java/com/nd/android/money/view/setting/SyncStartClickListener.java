/*
 * On click, starts a SettingSyncTask version check when the network is available. The held Setting
 * is passed both as the task's owner and as its activity.
 */
package com.nd.android.money.view.setting;

import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.money.common.SyncHelper;

final class SyncStartClickListener implements OnClickListener
{
	final Setting setting;
	SyncStartClickListener(Setting setting) {
		this.setting=setting;
	}

	public final void onClick(View v)
	{
    	if (SyncHelper.isNetworkAvailable(this.setting)) {
    		new SettingSyncTask(setting, setting).start();
    	}
	}
}
