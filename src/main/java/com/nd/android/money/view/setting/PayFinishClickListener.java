/*
 * Closes the Pay activity on click by calling finish on the held Pay instance.
 */
package com.nd.android.money.view.setting;

import android.view.View;
import android.view.View.OnClickListener;

final class PayFinishClickListener implements OnClickListener 
{

	final Pay pay;
	PayFinishClickListener(Pay pay){
		this.pay=pay;
	}

 	public final void onClick(View v)
    {
    	this.pay.finish();
    }
}
