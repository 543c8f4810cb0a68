package com.nd.android.money.view.setting;

import android.view.View;

import com.nd.android.money.common.SyncHelper;

final class SettingClearCacheListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingClearCacheListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        // Runs a quiet account sync, although the listener name refers to clearing a cache.
        SyncHelper.syncAccountQuiet(setting);
    }
}
