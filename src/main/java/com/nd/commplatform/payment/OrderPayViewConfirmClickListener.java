/*
 * Starts payment from OrderPayView's confirm button, checking the pay password first when the flag
 * calls for it.
 */
package com.nd.commplatform.payment;

import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.resource.StringRes;
import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.account2.CheckPayPasswordRequest;
import com.nd.commplatform.constants.GlobalState;

class OrderPayViewConfirmClickListener implements View.OnClickListener {
	final OrderPayView owner;

	OrderPayViewConfirmClickListener(OrderPayView view) {
		owner = view;
	}

	@Override
	public void onClick(View v) {
		// A null flag or "1" requires the password; any other value, including an empty one, goes
		// straight to submitOrder.
		if (GlobalState.flagValue == null || GlobalState.flagValue.equals("1")) {
			String password = owner.inputField.getText().toString();
			// Whitespace-only input is refused with a short toast; other text is sent untrimmed.
			if (password == null || password.trim().equals("".trim())) {
				Toast.makeText(owner.appContext, owner.appContext
						.getString(StringRes.INPUT_EMPTY), Toast.LENGTH_SHORT).show();
			} else {
				CallbackListener listener = new CallbackListener();
				// The callback gets this listener object and reaches the view through its owner
				// field.
				listener.setErrorCallbackListener(new OrderPayViewPasswordCheckCallback(this, listener));
				owner.showLoading(listener);
				new CheckPayPasswordRequest().checkPayPassword(password, owner.appContext, listener);
			}
		} else {
			owner.submitOrder();
		}
	}
}
