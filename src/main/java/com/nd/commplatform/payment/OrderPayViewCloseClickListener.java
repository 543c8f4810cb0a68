/*
 * Handles the close icon on OrderPayView by exiting the activity, without the pay-process call
 * that cancel makes.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class OrderPayViewCloseClickListener implements View.OnClickListener {
	final OrderPayView owner;

	OrderPayViewCloseClickListener(OrderPayView view) {
		owner = view;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.exitActivity();
	}
}
