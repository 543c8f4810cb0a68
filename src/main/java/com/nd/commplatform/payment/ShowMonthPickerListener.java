/*
 * Opens a dialog listing six months, newest first, starting at the current year and month from
 * BitmapDecoder. It preselects the entry matching the host consumeView's getType and getStatus
 * values. The choice goes to MonthPickerSelectListener with the same start month and year, so the
 * chosen index maps back to the listed month.
 */
package com.nd.commplatform.payment;

import android.app.AlertDialog;
import android.view.View;

import com.nd.commplatform.core.BitmapDecoder;
import com.nd.commplatform.resource.StringRes;

import java.util.Vector;

class ShowMonthPickerListener
        implements View.OnClickListener {
    final RechargeConsumRecordsView host;

    ShowMonthPickerListener(RechargeConsumRecordsView paramRechargeConsumRecordsView) {
        host = paramRechargeConsumRecordsView;
    }

    @Override
    public void onClick(View arg0) {
        int selected = 0;
        // These two values are compared with each listed year and zero-based month; if none match,
        // the first item stays selected.
        int last_year = host.consumeView.getType();
        int last_month = host.consumeView.getStatus();
        int start_year = BitmapDecoder.getCurrentYear();
        int start_month = BitmapDecoder.getCurrentMonth();
        Vector choices = new Vector();
        int year = start_year;
        int month = start_month;
        for (int i = 0; i < 6; ++i) {
            String item = host.context10.getString(StringRes.MONTH_ITEM_FORMAT,
                    Integer.valueOf(year),
                    Integer.valueOf(month + 1));
            choices.add(item);
            if ((last_year == year) && (last_month == month)) {
                selected = i;
            }
            // Stepping back wraps month 0 to 11 of the previous year. Example: start month 1 lists
            // months 1, 0, 11, 10, 9 and 8, the last four in the previous year; the labels show
            // month + 1.
            --month;
            if (month < 0) {
                month = 11;
                --year;
            }
        }
        new AlertDialog.Builder(host.context10)
                .setSingleChoiceItems((CharSequence[]) choices.toArray(new CharSequence[choices.size()]),
                        selected,
                        new MonthPickerSelectListener(this, start_month, start_year))
                .setNegativeButton(StringRes.CANCEL,
                        new MonthPickerCancelListener(this))
                .show();
    }
}
