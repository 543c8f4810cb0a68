package com.nd.android.money.view.setting;

import android.content.DialogInterface;

final class SettingLogoutCancelListener implements android.content.DialogInterface.OnClickListener {
    final SettingLogoutListener logoutListener;

    SettingLogoutCancelListener(SettingLogoutListener settinglogoutlistener) {
        logoutListener = settinglogoutlistener;
    }

    /**
     * Intentionally empty. The dialog dismisses itself and no state changes.
     */
    public final void onClick(DialogInterface dialog, int which) {
    }
}
