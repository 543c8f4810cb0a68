/*
 * Dialog button listener that keeps the SettingChargeListener it was given and takes no action
 * when clicked.
 */
package com.nd.android.money.view.setting;

import android.content.DialogInterface;

final class SettingLoginCancelListener implements android.content.DialogInterface.OnClickListener {
    final SettingChargeListener chargeListener;

    SettingLoginCancelListener(SettingChargeListener settingchargelistener) {
        chargeListener = settingchargelistener;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
