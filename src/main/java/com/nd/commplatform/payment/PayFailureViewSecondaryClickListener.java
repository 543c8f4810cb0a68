/*
 * Handles PayFailureView's second button, bound to the cancel button id, by exiting the activity
 * through ActivityNavigator.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class PayFailureViewSecondaryClickListener implements View.OnClickListener {
	final PayFailureView owner;

	PayFailureViewSecondaryClickListener(PayFailureView view) {
		owner = view;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.exitActivity();
	}
}
