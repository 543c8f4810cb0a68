/*
 * Watches the PIN field on the Check screen and acts only once four characters are present: a
 * match against the stored local PIN records an analytics event and finishes Check with RESULT_OK
 * and its starting Intent, and a mismatch clears the field and calls Check.onPinMismatch.
 */
package com.nd.android.money.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.nd.android.money.common.AppGlobals;

final class CheckPinWatcher implements TextWatcher {

    final Check check;

    CheckPinWatcher(Check theCheck) {
        this.check = theCheck;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a length of exactly four triggers a check, so partial input is left alone.
        if (s.length() == 4) {
            // Both sides are lower-cased before comparing, so typing "AbCd" matches a stored
            // "abcd".
            if (s.toString().toLowerCase().equals(AppGlobals.localPin.PIN.toLowerCase())) {
                com.flurry.android.FlurryAgent.onEvent("程序本地密码保护登录");
                Intent i = check.getIntent();
                check.setResult(Activity.RESULT_OK, i);
                check.finish();
            } else {
                // Clearing the Editable fires afterTextChanged again with length 0, which the
                // length test ignores.
                s.clear();
                check.onPinMismatch();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
