/*
 * On click, ends the SetPin screen with result code 0, the value of Activity.RESULT_CANCELED, and
 * passes back the Intent that launched it.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SetPinCancelListener implements android.view.View.OnClickListener {

    final SetPin setPin;

    SetPinCancelListener(SetPin setpin)
    {
    	super();
        setPin = setpin;
    }

    public final void onClick(View view) {
        Intent intent = setPin.getIntent();
        setPin.setResult(0, intent);
        setPin.finish();
    }
}
