/*
 * Runs when the logout dialog is confirmed. It reaches the activity through the owning
 * LogoutClickListener, opens Login for a result under request code 1010, and adds the user name as
 * USERNAME when a user id is known.
 */
package com.nd.android.money.view.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.view.Login;

final class LogoutConfirmListener implements DialogInterface.OnClickListener{
	final LogoutClickListener  owner;
	LogoutConfirmListener(LogoutClickListener owner){
		this.owner=owner;
	}

	
	public void onClick(DialogInterface dialog, int which)
	{
		
	   	Intent intent = new Intent(owner.setting, Login.class);
	   	if (SyncManager.hasUserId())
	   	{
	   	  intent.putExtra("USERNAME", AppGlobals.userInfo.USER_NAME);
	   	}
	   	owner.setting.startActivityForResult(intent, 1010);
	}
}
