/*
 * Calls ActivityNavigator.showPreview with the info page's context4 when its primary button is
 * clicked.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

 class UserInfoViewPrimaryClickListener implements View.OnClickListener
{
	UserInfoViewPrimaryClickListener(UserInfoView view)
	{
		owner = view;
	}

	private final UserInfoView owner;

	@Override
	public void onClick(View v)
	{
		ActivityNavigator.showPreview(owner.context4);
	}
}
