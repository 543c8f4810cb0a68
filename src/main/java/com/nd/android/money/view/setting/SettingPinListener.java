/*
 * Starts SetPin for a result under request code 1025; SetPin answers RESULT_OK after saving or
 * clearing the PIN, and 0 on cancel.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SettingPinListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingPinListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(setting, SetPin.class);
        setting.startActivityForResult(intent, 1025);
    }
}
