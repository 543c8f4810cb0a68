/*
 * Opens the Pay screen from the held Setting activity when clicked, with startActivity, so no
 * result returns to Setting.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SettingPayListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingPayListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(setting, Pay.class);
        setting.startActivity(intent);
    }
}
