/*
 * With a session, starts a PayStatusTask that checks the pay status in the background. Without
 * one, asks Pay to log in with request code 1035.
 */
package com.nd.android.money.view.setting;

import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.money.data.SyncManager;

final class PayStartClickListener implements OnClickListener {

	final Pay  pay;
	PayStartClickListener(Pay pay) {
		this.pay=pay;
	}


	public final void onClick(View v)
    {
		if (SyncManager.hasSession()) {
			new PayStatusTask(this.pay, this.pay).start();
		} else {
			this.pay.loginPay(1035);	
		} 	
    }
}
