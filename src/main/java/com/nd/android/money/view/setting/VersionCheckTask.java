/*
 * Background check for a newer app version, started by SettingVersionCheckListener. doWork fills
 * the two builders through SyncManager.fetchLatestVersion and returns its code. onSuccess then
 * compares the fetched version with Setting's versionCode and shows the download URL when it is
 * newer, and otherwise a message.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.BackgroundTask;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.data.SyncManager;

final class VersionCheckTask extends BackgroundTask {
    private StringBuilder versionBuilder;
    private StringBuilder downloadUrlBuilder;
    final Setting setting;

    public VersionCheckTask(Setting setting1, Activity activity) {
        super(activity, R.string.email_sync_shop);
        versionBuilder = new StringBuilder();
        downloadUrlBuilder = new StringBuilder();
        setting = setting1;
    }

	@Override
	public final int doWork() {
        // The builders carry the fetched version and download URL from doWork over to onSuccess.
        return SyncManager.fetchLatestVersion(versionBuilder, downloadUrlBuilder);
	}
	
	@Override
	public final void onSuccess() {
		super.onSuccess();
        String versionCode = versionBuilder.toString();
        // The dotted components are compared as numbers, so "10" is treated as newer than "9".
        if (SyncHelper.compareVersions(versionCode, setting.versionCode) > 0) {
        	CursorUtil.showMessage(setting, downloadUrlBuilder.toString());
        } else {
        	CursorUtil.showInfo(setting, R.string.info_shop_synced);
        }
	}
}
