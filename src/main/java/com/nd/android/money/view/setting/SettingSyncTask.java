/*
 * Checks for a newer app version in the background. doWork has SyncManager.fetchLatestVersion fill
 * the version and message buffers, and onSuccess compares that version with OldSetting's
 * versionName.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.BackgroundTask;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.data.SyncManager;

final class SettingSyncTask extends BackgroundTask
{
	final OldSetting setting;
	public SettingSyncTask(OldSetting setting,  Activity activity) {
		super(activity, R.string.querying_please_wait);
		this.setting=setting;
	}

	private StringBuilder versionText = new StringBuilder(); 
	private StringBuilder messageText = new StringBuilder(); 
	 
	@Override
	public int doWork() {
		return SyncManager.fetchLatestVersion(versionText, messageText);
	}

	@Override
	public void onSuccess()
	{
		super.onSuccess();
    	// The dotted components are compared as numbers, so "1.10" sorts above "1.9".
    	if (SyncHelper.compareVersions(versionText.toString(), setting.versionName) > 0)
    	{	    	
    		// This branch is reached only when the fetched version is higher, and the server's
    		// message text is shown unchanged. An equal or lower version shows the newest-version
    		// message instead.
    		CursorUtil.showTextMessage(setting, messageText.toString());
    	} else {
    		CursorUtil.showMessage(setting, R.string.newest_version);
    	}
	}
}
