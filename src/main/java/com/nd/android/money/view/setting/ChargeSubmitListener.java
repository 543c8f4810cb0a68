/*
 * Submit button on the Charge screen. A ChargeTask that sends the entered amount starts only when
 * SyncHelper reports a network connection; otherwise the click does nothing here.
 */
package com.nd.android.money.view.setting;

import android.content.Context;
import android.view.View;

import com.nd.android.money.common.SyncHelper;

final class ChargeSubmitListener implements View.OnClickListener {
    final Charge charge;

    ChargeSubmitListener(final Charge tip){
        super();
        charge=tip;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // The Charge instance serves as the Context for the network check and as both arguments to
        // ChargeTask.
        if (SyncHelper.isNetworkAvailable((Context) charge)) {
            new ChargeTask(charge, charge).start();
        }
    }
}
