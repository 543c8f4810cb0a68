/*
 * Handles the payment request sent by OrderPayView.submitOrder, updating GlobalState.serverPort
 * and the page's error widgets from the response code.
 */
package com.nd.commplatform.payment;

import android.util.Log;
import android.view.View;

import com.nd.commplatform.resource.StringRes;
import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.ToastHelper;

class OrderPayViewPayOrderCallback implements ErrorCallbackListener {
	final OrderPayView owner;
	
	private final CallbackListener listener;

	OrderPayViewPayOrderCallback(OrderPayView owner, CallbackListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void callback(int responseCode, Object data) {
		owner.cancelWaiting(listener);
		Log.d("MainActivity", ";responseCode=" + String.valueOf(responseCode));
		if (responseCode == 0) {
			ActivityNavigator.openControlCenter(9, owner.appContext, null);
			GlobalState.serverPort = 0;
		} else {
			ToastHelper.showErrorCode(owner.appContext, responseCode);
		}

		// Every non-zero code takes this branch after the error toast above: serverPort is set,
		// the reason text is chosen, and the error box and layout are shown.
		if (responseCode != 0) {
			GlobalState.serverPort = -18003;

			// E.g. -4003 shows the specific reason; any other failure, such as -1, shows the
			// generic one.
			if (responseCode == -4003) {
				owner.errorText.setText(StringRes.REASON_SPECIFIC);
			} else {
				owner.errorText.setText(StringRes.REASON_GENERIC);
			}
			owner.errorBox.setVisibility(View.VISIBLE);
		}
		// Hidden on success, shown on failure; the input is cleared only on failure.
		owner.errorLayout.setVisibility(responseCode == 0 ? View.GONE
				: View.VISIBLE);
		if (responseCode != 0) {
			owner.inputField.setText("");
		}
	}
}
