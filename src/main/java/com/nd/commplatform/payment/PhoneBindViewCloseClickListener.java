/*
 * Exits the current activity through ActivityNavigator when the phone binding page's close icon is
 * clicked.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class PhoneBindViewCloseClickListener implements View.OnClickListener
{
	PhoneBindViewCloseClickListener(PhoneBindView phoneBindView)
	{
		owner = phoneBindView;
	}

	private final PhoneBindView owner;

	@Override
	public void onClick(View view)
	{
		ActivityNavigator.exitActivity();
	}
}
