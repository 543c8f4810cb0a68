/*
 * Opens the ShopManage screen on click. The held OldSetting activity is both the intent's context
 * and the activity that starts the new screen.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class  ShopManageClickListener implements OnClickListener {
	
	final OldSetting setting;
	ShopManageClickListener(OldSetting setting) {
		this.setting=setting;
	}


	public final void onClick(View v)
    {
    	Intent intent = new Intent(setting, ShopManage.class);
    	setting.startActivity(intent);
    }
}
