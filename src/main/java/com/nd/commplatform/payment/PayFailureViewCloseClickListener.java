/*
 * Handles the close icon on PayFailureView by exiting the activity through ActivityNavigator, as
 * the other two buttons do.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class PayFailureViewCloseClickListener implements View.OnClickListener {
	final PayFailureView owner;

	PayFailureViewCloseClickListener(PayFailureView view) {
		owner = view;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.exitActivity();
	}
}
