/*
 * Exits the current activity through ActivityNavigator when the info page's close icon is clicked.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

 class UserInfoViewCloseClickListener implements View.OnClickListener
{
	UserInfoViewCloseClickListener(UserInfoView userInfoView)
	{
		owner = userInfoView;
	}

	private final UserInfoView owner;

	@Override
	public void onClick(View view)
	{
		ActivityNavigator.exitActivity();
	}
}
