/*
 * Cancel button of the label editor: it returns RESULT_CANCELED with the original intent to the
 * caller, then closes EditLabel. setResult comes before finish so the result is delivered.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;
import android.view.View;

final class CancelLabelListener implements View.OnClickListener {
    final EditLabel label;

    CancelLabelListener(final EditLabel incomings){
        super();
        label=incomings;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        label.setResult(Activity.RESULT_CANCELED, label.getIntent());
        label.finish();
    }
}
