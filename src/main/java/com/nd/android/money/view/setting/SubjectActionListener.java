package com.nd.android.money.view.setting;

import android.view.View;

/**
 * Switches the subject between income and payout.
 */
final class SubjectActionListener implements View.OnClickListener {
    final EditSubject subject;
    SubjectActionListener(final EditSubject view){
        super();
        subject=view;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        EditSubject.toggleSubjectType(subject);
    }
}
