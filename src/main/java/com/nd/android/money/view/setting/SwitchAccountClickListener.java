/*
 * Opens the SwitchAccount screen for a result under request code 1008, so OldSetting is called
 * back when the user comes back from it.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class SwitchAccountClickListener implements OnClickListener
{
	final OldSetting setting;
	SwitchAccountClickListener(OldSetting setting) {
		this.setting=setting;
	}

	public final void onClick(View v)
    {
    	Intent intent = new Intent(setting, SwitchAccount.class);
    	setting.startActivityForResult(intent, 1008);
    }
}
