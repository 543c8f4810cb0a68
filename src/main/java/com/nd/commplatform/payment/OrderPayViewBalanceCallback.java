/*
 * Handles a balance query result for OrderPayView: on success it refreshes the balance text and
 * option visibility, otherwise it shows an error toast, reveals the error layout and clears the
 * input field.
 */
package com.nd.commplatform.payment;

import android.util.Log;
import android.view.View;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.platform.ToastHelper;

class OrderPayViewBalanceCallback implements ErrorCallbackListener {
	final OrderPayView owner;
	private final CallbackListener listener;
	OrderPayViewBalanceCallback(OrderPayView owner, CallbackListener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	public void onQueryResult(int responseCode, Float balance) {
		// Closes the wait opened with this same listener before any view is touched.
		owner.cancelWaiting(listener);
		Log.d("MainActivity", ";responseCode="
				+ String.valueOf(responseCode));
		if (responseCode == 0) {
			owner.titleText.setText(GlobalState.displayBalance);
			
			// Unlike onPageShow, only null or "1" shows the options here; an empty flag hides
			// them.
			if (GlobalState.flagValue == null || GlobalState.flagValue.equals("1")) {
				owner.optionsLayout.setVisibility(View.VISIBLE);
			} else {
				owner.optionsLayout.setVisibility(View.GONE);
			}
		} else {
			ToastHelper.showErrorCode(owner.appContext, responseCode);
		}

		owner.errorLayout.setVisibility(responseCode == 0 ? View.GONE : View.VISIBLE);
		if (responseCode != 0) {
			owner.inputField.setText("");
		}
	}
	
	@Override
	public void callback(int responseCode, Object data) {
		onQueryResult(responseCode, (Float)data);
	}
}
