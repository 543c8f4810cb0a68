/*
 * When the code is 0 and the icon and its bitmap are non-null, puts that bitmap in the info page's
 * avatar view; otherwise nothing changes.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.entry.NdIcon;

class UserInfoViewAvatarCallback implements ErrorCallbackListener<NdIcon>
{
	UserInfoViewAvatarCallback(UserInfoView userInfoView)
	{
		owner = userInfoView;
	}

	private final UserInfoView owner;

	@Override
	public void callback(int code, NdIcon icon)
	{
		switch (code) {
		case 0:
			if ((icon != null) && (icon.getImg() != null)) {
				owner.avatarView.setImageBitmap(icon.getImg());
			}
		default:
		}
	}
}
