/*
 * Handles the pay password check started by OrderPayViewConfirmClickListener, reaching the page
 * view through the listener's owner field.
 */
package com.nd.commplatform.payment;

import android.util.Log;
import android.view.View;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.core.platform.ToastHelper;

class OrderPayViewPasswordCheckCallback implements ErrorCallbackListener {
    final OrderPayViewConfirmClickListener owner;
	private final CallbackListener listener;
	
	OrderPayViewPasswordCheckCallback(OrderPayViewConfirmClickListener obj, CallbackListener listener) {
        owner = obj;
        this.listener = listener;
    }

	@Override
	public void callback(int responseCode, Object data) {
		// Runs before submitOrder, so this check's wait is closed before the payment request opens
		// its own.
		owner.owner.cancelWaiting(listener);
		Log.d("MainActivity", ";responseCode="
				+ String.valueOf(responseCode));
		if (responseCode == 0) {
			owner.owner.submitOrder();
		} else {
			ToastHelper.showErrorCode(owner.owner.appContext, responseCode);
		}
		owner.owner.errorLayout.setVisibility(responseCode == 0 ? View.GONE : View.VISIBLE);
		// On failure the password field is emptied so the user must type it again.
		if (responseCode != 0) {
			owner.owner.inputField.setText("");
		}
	}
}
