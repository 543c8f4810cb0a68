/*
 * Wraps the loading dialog so that show, isShowing and dismiss act only while ActivityNavigator
 * reports a current activity; with none, show and dismiss do nothing and isShowing returns false.
 */
package com.nd.commplatform.core.platform;

import android.content.Context;

import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.dialog.LoadingDialog;

public class GuardedSession extends LoadingDialog {
	@Override
	public void show(Context context, String message, boolean indeterminate) {
		if (ActivityNavigator.getCurrentActivity() != null)
			super.show(context, message, indeterminate);
	}

	@Override
	public boolean isShowing() {
		if (ActivityNavigator.getCurrentActivity() != null)
			return super.isShowing();
		else
			return false;
	}

	@Override
	public boolean isCancelled() {
		return super.isCancelled();
	}

	@Override
	public void dismiss() {
		if (ActivityNavigator.getCurrentActivity() != null)
			super.dismiss();
	}
}
