/*
 * Starts SwitchAccount for a result under request code 1008, so Setting's onActivityResult can
 * react when the user comes back from that screen.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SettingSwitchAccountListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingSwitchAccountListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(setting, SwitchAccount.class);
        setting.startActivityForResult(intent, 1008);
    }
}
