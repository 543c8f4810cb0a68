/*
 * Sets the phone binding page's avatar to the returned icon's bitmap when the code is 0 and both
 * icon and bitmap are non-null; any other case changes nothing.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.entry.NdIcon;

 class PhoneBindViewAvatarCallback implements ErrorCallbackListener<NdIcon>
{
	PhoneBindViewAvatarCallback(PhoneBindView phoneBindView)
	{
		owner = phoneBindView;
	}

	private final PhoneBindView owner;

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
