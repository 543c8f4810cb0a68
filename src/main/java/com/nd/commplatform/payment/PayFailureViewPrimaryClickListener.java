/*
 * Handles PayFailureView's primary button, whose label onPageShow sets, by exiting the activity
 * through ActivityNavigator.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class PayFailureViewPrimaryClickListener implements View.OnClickListener {
	final PayFailureView owner;

	PayFailureViewPrimaryClickListener(PayFailureView view) {
		owner = view;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.exitActivity();
	}
}
