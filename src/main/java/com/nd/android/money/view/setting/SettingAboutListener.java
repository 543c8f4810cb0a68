/*
 * Starts the About screen from the held Setting activity when clicked; no result is requested, so
 * Setting gets nothing back.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SettingAboutListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingAboutListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(setting, About.class);
        setting.startActivity(intent);
    }
}
