package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

/**
 * Exits the activity when the secondary button is clicked.
 */
class PayFailureView$2 implements View.OnClickListener {
	final PayFailureView owner;

	PayFailureView$2(PayFailureView view) {
		owner = view;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.exitActivity();
	}
}
