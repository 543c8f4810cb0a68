/*
 * Opens the AboutInvite screen from the Pay activity on click. Pay is both the intent's context
 * and the activity that launches it.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class PayInviteClickListener implements OnClickListener {
	

	final Pay pay;
	PayInviteClickListener(Pay pay){
		this.pay=pay;
	}
	

	public final void onClick(View v)
    {
    	Intent intent = new Intent(pay, AboutInvite.class);
    	pay.startActivity(intent);
    }
}
