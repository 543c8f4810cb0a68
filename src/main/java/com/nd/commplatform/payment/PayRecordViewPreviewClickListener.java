/*
 * When the pay record page's preview button is clicked, calls showPreView on
 * RequestCodes.activity, the same call the back button makes.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.constants.RequestCodes;

class PayRecordViewPreviewClickListener implements View.OnClickListener
{
	PayRecordViewPreviewClickListener(PayRecordView payRecordView)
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
