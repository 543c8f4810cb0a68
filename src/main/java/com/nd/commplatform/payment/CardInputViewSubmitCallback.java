/*
 * Receives the result of a code submission from CardInputView, resetting its texts and showing a
 * success toast on code 0, or an error toast for any other code.
 */
package com.nd.commplatform.payment;

import android.widget.Toast;

import com.nd.commplatform.resource.StringRes;
import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.platform.ToastHelper;

class CardInputViewSubmitCallback implements ErrorCallbackListener {
	final CardInputView owner;

	CardInputViewSubmitCallback(CardInputView view) {
		owner = view;
	}

	@Override
	public void callback(int responseCode, Object data) {
		// Runs before either branch, so the wait opened by submitCode is closed on success and
		// failure alike.
		owner.cancelWaiting(owner.callback);
		if (responseCode == 0) {
			owner.headerText.setText(GlobalState.pendingText);
			owner.hintText.setText(GlobalState.pendingText);
			Toast.makeText(owner.appContext, StringRes.CODE_SUBMIT_SUCCESS, Toast.LENGTH_LONG)
					.show();
		} else {
			ToastHelper.showErrorCode(owner.appContext, responseCode);
		}
	}
}
