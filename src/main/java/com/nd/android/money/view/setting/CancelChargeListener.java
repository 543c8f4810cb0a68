/*
 * Closes the Charge activity without setting any result or submitting the entered amount.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class CancelChargeListener implements View.OnClickListener {
    final Charge charge;

    CancelChargeListener(final Charge tip){
        super();
        charge=tip;
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        charge.finish();
    }
}
