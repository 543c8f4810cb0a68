/*
 * Exits the current activity through ActivityNavigator when the pay record page's close icon is
 * clicked.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class PayRecordViewCloseClickListener implements View.OnClickListener
{
	PayRecordViewCloseClickListener(PayRecordView payRecordView)
	{
		owner = payRecordView;
	}

	final PayRecordView owner;

	@Override
	public void onClick(View view)
	{
		ActivityNavigator.exitActivity();
	}
}
