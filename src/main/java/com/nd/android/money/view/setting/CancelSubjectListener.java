/*
 * Cancel button of the subject editor: it returns RESULT_CANCELED with the incoming intent to the
 * caller and closes EditSubject, in the same way CancelLabelListener does for labels.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;
import android.view.View;

final class CancelSubjectListener implements View.OnClickListener {
    final EditSubject subject;

    CancelSubjectListener(final EditSubject view){
        super();
        subject=view;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        subject.setResult(Activity.RESULT_CANCELED, subject.getIntent());
        subject.finish();
    }
}
