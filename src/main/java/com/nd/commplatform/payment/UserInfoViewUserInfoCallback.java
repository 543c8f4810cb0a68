/*
 * Finishes a user-info request by dismissing the loading dialog registered under the listener it
 * was given, for any code, and on code 0 shows the returned nickname on the info page.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.entry.NdUserInfo;

class UserInfoViewUserInfoCallback implements ErrorCallbackListener<NdUserInfo>
{
	UserInfoViewUserInfoCallback(UserInfoView userInfoView,
			CallbackListener callbackListener)
	{
		owner = userInfoView;
		listener = callbackListener;
	}

	private final UserInfoView owner;
	private final CallbackListener listener;

	@Override
	public void callback(int code, NdUserInfo userInfo)
	{
		owner.cancelWaiting(listener);
		switch (code) {
		case 0:
			owner.showNickname(userInfo);
		default:
		}
	}
}
