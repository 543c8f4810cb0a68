/*
 * Opens the LocalBackup screen from the held Setting activity on click, via startActivity, so
 * Setting receives no result from it.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SettingLocalBackupListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingLocalBackupListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(setting, LocalBackup.class);
        setting.startActivity(intent);
    }
}
