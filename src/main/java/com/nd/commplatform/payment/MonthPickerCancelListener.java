/*
 * Dismisses the month picker without calling setFilter, so the record filter keeps its previous
 * year and month.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

class MonthPickerCancelListener
        implements DialogInterface.OnClickListener {
    final ShowMonthPickerListener host;

    MonthPickerCancelListener(ShowMonthPickerListener paramShowMonthPickerListener) {
        host = paramShowMonthPickerListener;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int changed) {
        paramDialogInterface.cancel();
    }
}
