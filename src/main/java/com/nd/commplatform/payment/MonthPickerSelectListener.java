/*
 * Turns the index chosen in the month picker back into a year and zero-based month, and applies
 * them as the filter of the host's consumeView.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

class MonthPickerSelectListener
        implements DialogInterface.OnClickListener {
    private final int startMonth;
    private final int startYear;
    final ShowMonthPickerListener host;

    MonthPickerSelectListener(ShowMonthPickerListener paramShowMonthPickerListener, int startMonth, int startYear) {
        host = paramShowMonthPickerListener;
        this.startMonth = startMonth;
        this.startYear = startYear;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int num) {
        // Index i means i months before the start month; each loop pass adds 12 and goes back one
        // year. Example: start month 1 with index 3 gives -2, which becomes month 10 of the
        // previous year.
        int month = startMonth - num;
        int year = startYear;
        for (; month < 0; month += 12) {
            --year;
        }
        host.host.consumeView.setFilter(year, month);
        paramDialogInterface.cancel();
    }
}
