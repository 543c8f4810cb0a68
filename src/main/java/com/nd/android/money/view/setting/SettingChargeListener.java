/*
 * Handles the charge entry in Setting. Without a session it asks the user to log in through a
 * dialog whose buttons are SettingLoginConfirmListener and SettingLoginCancelListener. Both
 * buttons receive this listener so they can reach the Setting activity.
 */
package com.nd.android.money.view.setting;

import android.app.AlertDialog;
import android.view.View;

import com.nd.android.money.R;
import com.nd.android.money.data.SyncManager;

final class SettingChargeListener implements android.view.View.OnClickListener {
    final Setting setting;

    SettingChargeListener(Setting setting1) {
        setting = setting1;
    }

    public final void onClick(View view) {
        // With a live session the login dialog is skipped and startCharge runs instead.
        if (SyncManager.hasSession()) {
        	setting.startCharge();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(setting);
            builder.setTitle(R.string.common_notice);
            builder.setMessage(R.string.email_logout_message);
            // The dialog is built anew on every click.
            builder.setPositiveButton(R.string.common_ok, new SettingLoginConfirmListener(this));
            builder.setNegativeButton(R.string.common_cancel, new SettingLoginCancelListener(this));
            builder.show();
        }
    }
}
