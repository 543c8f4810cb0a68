/*
 * Opens the AccountManage screen on click. The held OldSetting activity is both the intent's
 * context and the activity that starts the new screen.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class AccountManageClickListener  implements OnClickListener
{
	final OldSetting setting;
	AccountManageClickListener(OldSetting setting) {
		this.setting=setting;
	}

	public final void onClick(View v)
    {
    	Intent intent = new Intent(setting, AccountManage.class);
    	setting.startActivity(intent);
    }
}
