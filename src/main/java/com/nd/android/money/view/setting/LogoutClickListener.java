/*
 * Handles this button on OldSetting. With an active session it calls startCharge directly. Without
 * one it shows a confirm dialog whose OK button is handled by LogoutConfirmListener and whose
 * cancel button by CancelDialogListener.
 */
package com.nd.android.money.view.setting;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.money.R;
import com.nd.android.money.data.SyncManager;

final class LogoutClickListener implements OnClickListener {
	
	final OldSetting setting;
	LogoutClickListener(OldSetting setting) {
		this.setting=setting;
	}

	public final void onClick(View v)
    {
		if (SyncManager.hasSession()) {
			setting.startCharge();
		} else {
	        AlertDialog.Builder builder = new AlertDialog.Builder(setting);	
	    	builder.setTitle(2131034668);
	    	builder.setMessage(2131034669);
	    	builder.setPositiveButton(R.string.ok, new LogoutConfirmListener(this));
	    	builder.setNegativeButton(R.string.cancel, new CancelDialogListener(this));
	    	builder.show();
		}
    }
}
