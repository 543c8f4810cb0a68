/*
 * On a click of the cancel button, calls ActivityNavigator.showPreview with the phone binding
 * page's stored context5.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class PhoneBindViewCancelClickListener implements View.OnClickListener
{
	PhoneBindViewCancelClickListener(PhoneBindView phoneBindView)
	{
		owner = phoneBindView;
	}

	private final PhoneBindView owner;

	@Override
	public void onClick(View view)
	{
		ActivityNavigator.showPreview(owner.context5);
	}
}
