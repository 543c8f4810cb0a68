/*
 * When the pay record page's back button is clicked, calls showPreView on the shared activity held
 * in RequestCodes.activity.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.constants.RequestCodes;

 class PayRecordViewBackClickListener implements View.OnClickListener
{
	PayRecordViewBackClickListener(PayRecordView payRecordView)
	{
		owner = payRecordView;
	}

	final PayRecordView owner;

	@Override
	public void onClick(View view)
	{
		RequestCodes.activity.showPreView();
	}
}
