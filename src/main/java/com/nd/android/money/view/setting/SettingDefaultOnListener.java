/*
 * Switches Setting to pager mode and stores true under setting_default, the opposite of
 * SettingDefaultOffListener; commit writes it synchronously.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class SettingDefaultOnListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingDefaultOnListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        setting.showPagerMode();
        setting.preferences.edit().putBoolean("setting_default", true).commit();
    }
}
