/*
 * Handles the negative button of the logout dialog. Its click does nothing, so only the dialog's
 * own dismissal follows.
 */
package com.nd.android.money.view.setting;

import android.content.DialogInterface;

final class CancelDialogListener implements
		DialogInterface.OnClickListener {
	final LogoutClickListener owner;
	CancelDialogListener(LogoutClickListener owner){
		this.owner=owner;
	}
	
	public void onClick(DialogInterface dialog,
			int which) {
	}
}
