/*
 * Handles cancel on OrderPayView: it returns to the preview and, when a product is loaded, passes
 * the order serial through validateKey and hands the result to finishPayProcess.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.account.LoginManager;

class OrderPayViewCancelClickListener implements View.OnClickListener {
	final OrderPayView owner;

	OrderPayViewCancelClickListener(OrderPayView view) {
		owner = view;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.showPreview(owner.appContext);
		if (owner.buyInfo != null) {
			NdMiscCallbackListener.finishPayProcess(LoginManager.getInstance()
					.validateKey(owner.buyInfo.getSerial()));
		}
	}
}
