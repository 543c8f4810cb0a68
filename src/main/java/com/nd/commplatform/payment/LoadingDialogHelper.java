/*
 * Wraps an indeterminate progress dialog for a page view: show opens it and dismiss closes it and
 * drops the reference. Cancelling the dialog tells the owning view to remove this helper through
 * removeWaiting.
 */
package com.nd.commplatform.payment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.GlobalState;

class LoadingDialogHelper {
    CallbackListener listener;
    BasePageView owner;
    private ProgressDialog dialog;

    public LoadingDialogHelper(BasePageView owner, CallbackListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void show(Context context, String message, boolean cancelable) {
        // When GlobalState.vibrateEnabled is false no dialog is created, so isShowing stays false
        // and dismiss does nothing.
        if (!GlobalState.vibrateEnabled)
            return;
        this.dialog = ProgressDialog.show(context, null, message, true,
                cancelable, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        LoadingDialogHelper.this.owner
                                .removeWaiting(LoadingDialogHelper.this);
                    }
                });
    }

    public boolean isShowing() {
        if (dialog == null)
            return false;
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes a second dismiss a no-op.
            dialog = null;
        }
    }
}
