/*
 * Finishes a user-info request by dismissing the loading dialog registered under the listener it
 * was given, for any code, and on code 0 shows the returned nickname on the phone binding page.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.entry.NdUserInfo;

class PhoneBindViewUserInfoCallback implements ErrorCallbackListener<NdUserInfo>
{
	PhoneBindViewUserInfoCallback(PhoneBindView phoneBindView, CallbackListener callbackListener)
	{
		owner = phoneBindView;
		listener = callbackListener;
	}

	private final PhoneBindView owner;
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
