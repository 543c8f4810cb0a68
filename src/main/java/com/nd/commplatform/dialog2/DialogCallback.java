/*
 * Hook ConfirmDialog runs when confirm is tapped, just before the dialog closes.
 */
package com.nd.commplatform.dialog2;

public interface DialogCallback {
  public void onConfirm();
}
