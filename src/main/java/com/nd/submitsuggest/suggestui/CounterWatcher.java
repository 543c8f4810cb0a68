/*
 * Updates the remaining-character label after each edit of the suggestion input, counting down
 * from 140.
 */
package com.nd.submitsuggest.suggestui;

import android.text.Editable;
import android.text.TextWatcher;

final class CounterWatcher implements TextWatcher {
	final UISubmitOpinionAty activity;

	CounterWatcher(UISubmitOpinionAty of) {
		activity = of;
	}

	@Override
	public final void afterTextChanged(Editable str) {
		int len = activity.contentInput.getText().toString().length();
		// Remaining count, e.g. 25 typed characters give 140 - 25 = 115, which is formatted into
		// the delta_msg string.
		int delta = 140 - len;
		String text = String.format(activity.getString(R.string.delta_msg),
				new Object[] { Integer.valueOf(delta) });
		activity.counterText.setText(text);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
