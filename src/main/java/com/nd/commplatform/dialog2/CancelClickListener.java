/*
 * Click handler that closes its ConfirmDialog through cancel() without running the dialog's
 * callback.
 */
package com.nd.commplatform.dialog2;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {

  final ConfirmDialog owner;

  CancelClickListener(ConfirmDialog owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.cancel();
  }
}
