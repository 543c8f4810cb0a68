/*
 * Opens the LabelManage screen from the held Setting activity when clicked; a plain startActivity
 * is used, so nothing is returned to Setting.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SettingLabelClickListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingLabelClickListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(setting, LabelManage.class);
        setting.startActivity(intent);
    }
}
