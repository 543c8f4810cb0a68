/*
 * Watches the PIN confirmation field of SetPin. Each edit is matched against setPin.pinPattern. A
 * rejected entry shows a toast and loses its last character. A complete 4-character entry moves
 * focus to the hint field if the first PIN field is also full, and otherwise back to that field.
 */
package com.nd.android.money.view.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;

import com.nd.android.money.R;

final class SetPinConfirmWatcher implements TextWatcher {
	
	final SetPin setPin;

	SetPinConfirmWatcher(SetPin pin) {
		setPin = pin;
	}

	@Override
	public final void afterTextChanged(Editable arg0) {
		int len = arg0.length();
        if (len > 0) {
            setPin.pinMatcher = setPin.pinPattern.matcher(arg0);
            if (!setPin.pinMatcher.matches()) {
                Toast toast = Toast.makeText(setPin.appContext, R.string.email_set_pin_must_be_pwd, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Removing the last character makes Android call afterTextChanged again, so the
                // shortened text is checked anew.
                arg0.delete(len - 1, len);
            } else
            if (len == 4) {
                if (setPin.pinInput.getText().toString().length() == 4)
                	setPin.hintInput.requestFocus();
                else
                	setPin.pinInput.requestFocus();
            }
        }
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
