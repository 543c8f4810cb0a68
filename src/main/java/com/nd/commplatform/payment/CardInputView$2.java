package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class CardInputView$2 implements View.OnClickListener {
	final CardInputView owner;

	CardInputView$2(CardInputView view) {
		owner = view;
	}

	@Override
	public void onClick(View v) {
		// Cancel opens the preview instead of exiting the activity.
		ActivityNavigator.showPreview(owner.appContext);
	}
}
