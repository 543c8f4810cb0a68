/*
 * Cancel button of the AddNewResponse screen: it finishes the activity without setting a result or
 * sending the typed text.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class CancelNewListener implements View.OnClickListener {
    final AddNewResponse response;

    CancelNewListener(final AddNewResponse view){
        super();
        response=view;
    }

    /* (non-Javadoc)
         * @see android.view.View.OnClickListener#onClick(android.view.View)
         */
    @Override
    public void onClick(View v) {
        response.finish();
    }
}
