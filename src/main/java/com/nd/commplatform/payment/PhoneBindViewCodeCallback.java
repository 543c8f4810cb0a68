/*
 * Handles the result of the phone binding SMS request: it dismisses the loading dialog keyed by
 * codeListener, then on code 0 either navigates or shows a toast, and otherwise shows the error
 * through ToastHelper.
 */
package com.nd.commplatform.payment;

import android.widget.Toast;

import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.ToastHelper;
import com.nd.commplatform.resource.StringRes;

 class PhoneBindViewCodeCallback implements ErrorCallbackListener<Integer>
{
	PhoneBindViewCodeCallback(PhoneBindView owner)
	{
		this.owner = owner;
	}

	final PhoneBindView owner;

	@Override
	public void callback(int code, Integer flags)
	{
		owner.cancelWaiting(owner.codeListener);
		if (code == 0) {
			// Bit 0x2 picks the branch; e.g. flags 3 navigates, flags 1 shows the toast.
			if ((flags.intValue() & 0x2) != 0) {
				ActivityNavigator.showView(2, 3, owner.context5);
			} else {
				String phone = owner.phoneInput.getText().toString();
				// Only the first three characters go into the message; e.g. 12345678901 gives 123.
				String message = phone.length() >= 3 ? phone.substring(0, 3) : phone;
				message = String.format(owner.context5.getString(StringRes.phone_bind_sent_format), new Object[] { message });
				Toast.makeText(owner.context5, message, 1).show();
			}
		}
		else ToastHelper.showErrorCode(owner.context5, code);
	}
}
