/*
 * Confirm button of SetPin: if the input passes SetPin.checkInput, the PIN and hint are saved
 * through PinDao, copied into the shared AppGlobals.localPin with the synced flag as state, and
 * the screen closes with RESULT_OK.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.dao.PinDao;

final class SetPinConfirmListener implements View.OnClickListener {
    final SetPin setPin;

    SetPinConfirmListener(SetPin pin) {
        setPin = pin;
    }

    public final void onClick(View view) {
        // Saves only when SetPin.checkInput passes and PinDao.savePin returns 0. On any other
        // result, nothing changes and the screen stays open.
        if (SetPin.checkInput(setPin) && PinDao.savePin(CommonConstants.syncedFlag, setPin.pinText, setPin.hintText) == 0) {
            com.flurry.android.FlurryAgent.onEvent("设置本地密码保护");
            // The global copy changes only after the save returned 0, so memory and storage stay
            // in step.
            AppGlobals.localPin.PIN_STATE = CommonConstants.syncedFlag;
            AppGlobals.localPin.PIN = setPin.pinText;
            AppGlobals.localPin.HINT = setPin.hintText;
            Intent intent = setPin.getIntent();
            setPin.setResult(Activity.RESULT_OK, intent);
            setPin.finish();
        }
    }
}
