package com.nd.android.money.view.cash;

import android.view.View;

/**
 * Holds the subject picker that the back button closes.
 */
final class SelectSubjectBackClickListener implements View.OnClickListener {

	final SelectSubject select;
	
	SelectSubjectBackClickListener(SelectSubject select) {
		this.select = select;
	}
	
	@Override
	public final void onClick(View v) {
		// Closes without a choice, so the caller gets no RESULT_OK.
		select.finish();
	}
	
}
