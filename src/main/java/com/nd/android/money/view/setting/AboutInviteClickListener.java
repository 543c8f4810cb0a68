/*
 * Opens the AboutInvite screen on click. The held OldSetting activity serves as the intent's
 * context and is also the activity that launches it.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class AboutInviteClickListener implements OnClickListener
{
	final OldSetting setting;
	AboutInviteClickListener(OldSetting setting) {
		this.setting=setting;
	}

	public final void onClick(View v)
    {
    	Intent intent = new Intent(setting, AboutInvite.class);
    	setting.startActivity(intent);
    }
}
