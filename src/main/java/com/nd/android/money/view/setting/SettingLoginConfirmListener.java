/*
 * Positive button of the login prompt built by SettingChargeListener. It starts Login for a result
 * under request code 1010, reaching the Setting activity through the charge listener's field, so
 * Setting's onActivityResult receives the answer.
 */
package com.nd.android.money.view.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.view.Login;

final class SettingLoginConfirmListener implements android.content.DialogInterface.OnClickListener {
    final SettingChargeListener chargeListener;

    SettingLoginConfirmListener(SettingChargeListener settingchargelistener) {
        chargeListener = settingchargelistener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(chargeListener.setting, Login.class);
        if (SyncManager.hasUserId())
            intent.putExtra("USERNAME", AppGlobals.userInfo.USER_NAME);
        chargeListener.setting.startActivityForResult(intent, 1010);
    }
}
