/*
 * Opens the AboutInvite screen on click, with the held Setting activity as both the Intent context
 * and the activity that starts it.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SettingAboutInviteListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingAboutInviteListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(setting, AboutInvite.class);
        setting.startActivity(intent);
    }
}
