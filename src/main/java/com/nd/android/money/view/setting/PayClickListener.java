/*
 * Opens the Pay screen when a session exists. Otherwise it opens Login for a result under request
 * code 1035, the same code Pay.loginPay receives from PayStartClickListener.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.money.data.SyncManager;
import com.nd.android.money.view.Login;

final class PayClickListener implements OnClickListener {
	
	final Setting setting;
	PayClickListener(Setting setting) {
		this.setting=setting;
	}

	public final void onClick(View v) {
		if (SyncManager.hasSession()) {
	    	Intent intent = new Intent(this.setting, Pay.class);
	    	setting.startActivity(intent);
		} 
		else {
	    	Intent intent = new Intent(this.setting, Login.class);
	    	setting.startActivityForResult(intent, 1035);
		}
	}
}
