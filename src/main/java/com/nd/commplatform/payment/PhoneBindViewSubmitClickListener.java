/*
 * Validates the typed phone number and, if it passes, starts the SMS request with the page's
 * shared codeListener.
 */
package com.nd.commplatform.payment;

import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.resource.StringRes;

class PhoneBindViewSubmitClickListener implements View.OnClickListener
{
	PhoneBindViewSubmitClickListener(PhoneBindView phoneBindView)
	{
		owner = phoneBindView;
	}

	private final PhoneBindView owner;

	@Override
	public void onClick(View view)
	{
		String phone = owner.phoneInput.getText().toString();
		// Whitespace-only input counts as empty, since the text is trimmed before the comparison.
		if ((phone == null) || (phone.trim().equals("".trim()))) {
			Toast.makeText(owner.context5,
					owner.context5.getString(StringRes.phone_empty_error), 1).show();
		} else {
			// The length check uses the untrimmed text, which must be exactly 11 characters.
			if (phone.length() != 11) {
				Toast.makeText(owner.context5,
						owner.context5.getString(StringRes.phone_length_error), 1).show();
				return;
			}
			// The dialog is keyed by codeListener, which PhoneBindViewCodeCallback cancels when
			// the request returns.
			owner.showLoading(owner.codeListener);
			LoginManager.getInstance().setFlag(true);
			LoginManager.getInstance().registerSmsReceiver(phone,
					owner.context5.getString(StringRes.phone_bind_message), owner.context5,
					owner.codeListener);
		}
	}
}
