/*
 * Calls ActivityNavigator.showPreview with the info page's context4 when the button with the
 * btn_back id is clicked.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class UserInfoViewSecondaryClickListener implements View.OnClickListener
{
	UserInfoViewSecondaryClickListener(UserInfoView userInfoView)
	{
		owner = userInfoView;
	}

	private final UserInfoView owner;

	@Override
	public void onClick(View view)
	{
		ActivityNavigator.showPreview(owner.context4);
	}
}
