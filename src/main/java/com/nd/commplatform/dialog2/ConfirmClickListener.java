/*
 * Confirm-button handler: runs the owner's callback if set, then cancels the dialog, so the
 * callback fires before it closes.
 */
package com.nd.commplatform.dialog2;

import android.view.View;

class ConfirmClickListener implements android.view.View.OnClickListener {

  final ConfirmDialog owner;

  ConfirmClickListener(ConfirmDialog owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    if (owner.callback != null) {
      owner.callback.onConfirm();
    }
    owner.cancel();
  }
}
