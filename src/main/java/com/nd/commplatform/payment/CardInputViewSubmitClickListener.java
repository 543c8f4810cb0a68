/*
 * Validates the typed code before CardInputView submits it, showing a toast instead when the text
 * is rejected.
 */
package com.nd.commplatform.payment;

import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.resource.StringRes;

class CardInputViewSubmitClickListener implements View.OnClickListener {
	final CardInputView owner;

	CardInputViewSubmitClickListener(CardInputView view) {
		owner = view;
	}

	@Override
	public void onClick(View v) {
		String input_str = owner.codeInput.getText().toString();
		// Whitespace-only text counts as empty; other text is kept untrimmed, so "  ab  " passes
		// with its spaces.
		if (input_str == null || input_str.trim().equals("".trim())) {
			Toast.makeText(owner.appContext, StringRes.CODE_EMPTY, Toast.LENGTH_LONG).show();
		} else {
			// Length includes any spaces: 21 characters are rejected, 20 are submitted.
			if (input_str.length() > 20) {
				Toast.makeText(owner.appContext, StringRes.CODE_TOO_LONG, Toast.LENGTH_LONG)
						.show();
			} else {
				CardInputView.submitCodeFor(owner, input_str);
			}
		}
	}
}
