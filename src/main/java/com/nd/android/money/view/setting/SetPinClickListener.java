/*
 * Opens the SetPin screen for a result under request code 1025, so OldSetting gets a callback when
 * that screen closes.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class SetPinClickListener implements OnClickListener {

	final OldSetting setting;
	SetPinClickListener(OldSetting setting) {
		this.setting=setting;
	}

	public final void onClick(View v)
    {
    	Intent intent = new Intent(setting, SetPin.class);
    	setting.startActivityForResult(intent, 1025);
    }
}
