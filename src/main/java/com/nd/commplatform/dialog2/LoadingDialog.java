/*
 * Wraps an indeterminate ProgressDialog: show creates it only while GlobalState.vibrateEnabled is
 * true, cancelling it detaches the listener's error callback via LoadingCancelListener, and
 * dismiss closes it and drops the reference.
 */
package com.nd.commplatform.dialog2;

import android.app.ProgressDialog;
import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.GlobalState;

public class LoadingDialog {
  ProgressDialog progressDialog;
  CallbackListener listener;

  public LoadingDialog(CallbackListener listener) {
    super();
    this.listener = listener;
  }

  public void show(Context context, String text, boolean cancellable) {
    if (GlobalState.vibrateEnabled) {
      progressDialog = ProgressDialog.show(context, null, text, true, cancellable,
          new LoadingCancelListener(this));
    }
  }

  public boolean isShowing() {
    // False when no dialog exists, including when show skipped creating one or after dismiss.
    return progressDialog == null ? false : progressDialog.isShowing();
  }

  public void dismiss() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  public ProgressDialog getDialog() {
    return progressDialog;
  }
}
