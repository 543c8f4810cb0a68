/*
 * Wraps a single indeterminate ProgressDialog: show replaces any open one, and the class records
 * whether the user cancelled it.
 */
package com.nd.commplatform.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class LoadingDialog {
	
	/**
	 * Set by the cancel listener and not cleared by any method of this class, so it tells whether
	 * any dialog shown by this instance was cancelled.
	 */
	boolean cancelled = false;
	private ProgressDialog progressDialog;

	public void show(Context context, String text, boolean cancellable) {
		// Closes any previous dialog first, so only one is held at a time.
		dismiss();
		progressDialog = ProgressDialog.show(context, null, text, true,
				cancellable, new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						cancelled = true;
					}
				});
	}

	public boolean isShowing() {
		// Returns false when nothing has been shown, or after dismiss.
		return progressDialog == null ? false : progressDialog.isShowing();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void dismiss() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Clearing the reference turns repeat dismiss calls into no-ops.
			progressDialog = null;
		}
	}
}
