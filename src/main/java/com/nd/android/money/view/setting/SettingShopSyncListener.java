package com.nd.android.money.view.setting;

import android.view.View;

import com.nd.android.money.common.SyncHelper;

final class SettingShopSyncListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingShopSyncListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        // The task starts only when a network is available; otherwise the click is ignored.
        if (SyncHelper.isNetworkAvailable(setting)) {
            ShopSyncTask shopsynctask = new ShopSyncTask(setting, setting);
            shopsynctask.start();
        }
    }
}
