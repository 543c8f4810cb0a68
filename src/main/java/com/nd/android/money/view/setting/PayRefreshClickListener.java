/*
 * With a session, starts Pay's sync. Without one, sends the user to log in through Pay.loginPay
 * with request code 1036.
 */
package com.nd.android.money.view.setting;

import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.money.data.SyncManager;

final class PayRefreshClickListener implements OnClickListener
{

	final Pay pay;
	PayRefreshClickListener(Pay pay){
		this.pay=pay;
	}

 	public final void onClick(View v)
    {
 		if (SyncManager.hasSession()) {
 			this.pay.startSync();
 		} else {
 			this.pay.loginPay(1036);	
 		}
    }
}
