/*
 * Opens the FamilyManage screen on click, using the held Setting activity as Intent context and
 * starter; no result is requested back.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SettingFamilyClickListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingFamilyClickListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(setting, FamilyManage.class);
        setting.startActivity(intent);
    }
}
