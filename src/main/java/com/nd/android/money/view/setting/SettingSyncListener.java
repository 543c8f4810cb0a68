/*
 * Click handler for the sync entry of Setting; all of the work is handed to SyncHelper, with the
 * Setting activity as context.
 */
package com.nd.android.money.view.setting;

import android.view.View;

import com.nd.android.money.common.SyncHelper;

final class SettingSyncListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingSyncListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        // Runs a quiet account sync.
        SyncHelper.syncAccountQuiet(setting);
    }
}
