/*
 * Delete button of the label editor: it only calls EditLabel.showConfirmDialog, and the label is
 * deleted only when ConfirmDeleteLabelListener receives the confirmation.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class LabelDeleteClickListener implements View.OnClickListener {
    final EditLabel label;

    LabelDeleteClickListener(final EditLabel incomings){
        super();
        label=incomings;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        EditLabel.showConfirmDialog(label);
    }
}
