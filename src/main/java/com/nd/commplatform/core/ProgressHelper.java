/*
 * Wraps one indeterminate, cancelable ProgressDialog; dismiss closes and forgets it, and isShowing
 * reports false when none exists.
 */
package com.nd.commplatform.core;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressHelper {
	private ProgressDialog dialog;
	
	private void showDialog(Context context, String message, boolean cancelable) {
		// ProgressDialog.show creates and displays the dialog in one call.
		dialog = ProgressDialog.show(context, null, message, true,	cancelable);
	}
	
	public void show(Context context, String message) {
		showDialog(context, message, true);
	}
	
	public boolean isShowing() {
		return dialog == null? false : dialog.isShowing(); 
	}
	
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
