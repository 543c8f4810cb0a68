/*
 * When the LoadingDialog's progress dialog is cancelled, clears the error callback of the owner's
 * CallbackListener, skipping this when no listener was given.
 */
package com.nd.commplatform.dialog2;

import android.content.DialogInterface;

class LoadingCancelListener implements DialogInterface.OnCancelListener {

  final LoadingDialog owner;

  LoadingCancelListener(LoadingDialog owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (owner.listener != null) {
      owner.listener.setErrorCallbackListener(null);
    }
  }
}
