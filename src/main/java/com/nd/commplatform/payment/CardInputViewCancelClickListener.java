/*
 * Handles the cancel button of CardInputView by asking ActivityNavigator to show the preview,
 * using the view's context.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class CardInputViewCancelClickListener implements View.OnClickListener {
	final CardInputView owner;

	CardInputViewCancelClickListener(CardInputView view) {
		owner = view;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.showPreview(owner.appContext);
	}
}
