/*
 * Starts a VersionCheckTask when a network is available, passing Setting both as owner and as the
 * Activity the task runs against; offline clicks do nothing here.
 */
package com.nd.android.money.view.setting;

import android.view.View;

import com.nd.android.money.common.SyncHelper;

final class SettingVersionCheckListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingVersionCheckListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        if (SyncHelper.isNetworkAvailable(setting)) {
            VersionCheckTask versionchecktask = new VersionCheckTask(setting, setting);
            versionchecktask.start();
        }
    }
}
