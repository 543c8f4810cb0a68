/*
 * Starts the AccountManage screen from the held Setting activity when clicked, with a plain
 * startActivity, so no result code flows back to Setting.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SettingAccountManageListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingAccountManageListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(setting, AccountManage.class);
        setting.startActivity(intent);
    }
}
