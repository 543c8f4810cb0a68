package com.nd.commplatform.payment;

import android.content.DialogInterface;

/**
 * Cancel button handler that only dismisses the dialog.
 */
class ShowMonthPickerListener$2
        implements DialogInterface.OnClickListener {
    final ShowMonthPickerListener host;

    ShowMonthPickerListener$2(ShowMonthPickerListener paramShowMonthPickerListener) {
        host = paramShowMonthPickerListener;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int changed) {
        paramDialogInterface.cancel();
    }
}
