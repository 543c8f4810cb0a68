/*
 * Caps the field at nine characters before the dot and two after it, and reverts any edit that
 * breaks the cap to the last accepted text.
 */
package com.nd.android.money.common;

import android.text.Editable;
import android.text.TextWatcher;

final class DecimalTextWatcher implements TextWatcher {
	final DecimalEditText editText;

    DecimalTextWatcher(DecimalEditText decimalEditText) {
        this.editText = decimalEditText;
    }

    private String previousText = "";

	@Override
	public void afterTextChanged(Editable editable) {
		String currentText = editable.toString();
		int dotPos = currentText.indexOf(".");
		
		if (dotPos >= 0) {
			// For "12.345", dotPos is 2 and 6 - 2 - 1 = 3 decimals, so the text reverts.
			if (currentText.length() - dotPos - 1 > 2 || dotPos > 9)
                editable.replace(0, currentText.length(), previousText);
		} else {
			if (currentText.length() > 9) {
			    editable.replace(0, currentText.length(), previousText);
			}
		}
		
		// replace re-enters this method with the old text, which passes the checks, so
		// previousText ends up holding the accepted value.
		previousText = editable.toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
