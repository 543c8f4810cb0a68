/*
 * Switches Setting to scroll mode and stores false under the setting_default preference so the
 * choice persists; commit writes it synchronously.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class SettingDefaultOffListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingDefaultOffListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        setting.showScrollMode();
        setting.preferences.edit().putBoolean("setting_default", false).commit();
    }
}
