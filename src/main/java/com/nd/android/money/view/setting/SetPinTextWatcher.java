/*
 * Watches SetPin's first PIN field, and its behaviour depends on setPin.mode. In mode 1, once 4
 * characters are typed they are compared case-insensitively with the stored PIN. A match clears
 * the PIN through PinDao and AppGlobals.localPin and closes with RESULT_OK; a mismatch shows a
 * toast and empties the field. In any other mode, input is matched against pinPattern, and at 4
 * characters focus moves to the hint field or the confirmation field.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.dao.PinDao;

final class SetPinTextWatcher implements TextWatcher {
    final SetPin setPin;

    SetPinTextWatcher(SetPin pin) {
        setPin = pin;
    }

	@Override
	public final void afterTextChanged(Editable arg0) {
        int len = arg0.length();
        if (setPin.mode == 1) {
        	if(len == 4){
                if (arg0.toString().toLowerCase().equals(AppGlobals.localPin.PIN.toLowerCase())) {
                    // The global copy is cleared only when the store call returns 0; on any other
                    // code the screen stays open and the text is kept.
                    if (PinDao.savePin("0", "", "") == 0) {
                        AppGlobals.localPin.PIN_STATE = "";
                        AppGlobals.localPin.PIN = "";
                        AppGlobals.localPin.HINT = "";
                        Intent intent = setPin.getIntent();
                        setPin.setResult(Activity.RESULT_OK, intent);
                        setPin.finish();
                    }
                } else {
                    Toast toast = Toast.makeText(setPin, R.string.email_pin_invalid, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // Clearing the field calls this watcher again with length 0, which does
                    // nothing in mode 1.
                    setPin.pinInput.setText("");
                }
        	}
        } else 
        if (len > 0) {
            setPin.pinMatcher = setPin.pinPattern.matcher(arg0);
            if (!setPin.pinMatcher.matches()) {
                Toast toast1 = Toast.makeText(setPin.appContext, R.string.email_set_pin_must_be_pwd, Toast.LENGTH_SHORT);
                toast1.setGravity(Gravity.CENTER, 0, 0);
                toast1.show();
                arg0.delete(len - 1, len);
            } else if (arg0.length() == 4) {
                if (setPin.pinConfirmInput.getText().toString().length() == 4)
                    setPin.hintInput.requestFocus();
                else
                	setPin.pinConfirmInput.requestFocus();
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
