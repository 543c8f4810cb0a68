/*
 * Opens the ShopManage screen, whose item actions ShopActionListener handles, from the held
 * Setting activity when clicked; no result comes back.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SettingShopManageListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingShopManageListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(setting, ShopManage.class);
        setting.startActivity(intent);
    }
}
