/*
 * Yes button of the label delete confirmation: it deletes the label by LABEL_ID through
 * SubjectLabelManager. A zero result returns RESULT_OK with the original intent and closes
 * EditLabel; otherwise the code is shown as a message and the editor stays open.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;
import android.content.DialogInterface;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.data.SubjectLabelManager;

final class ConfirmDeleteLabelListener implements DialogInterface.OnClickListener {
    final EditLabel label;

    ConfirmDeleteLabelListener(final EditLabel incomings){
        super();
        label=incomings;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // label.label is the entity being edited, which the EditLabel activity holds.
        int resultCode = SubjectLabelManager.deleteLabel(label.label.LABEL_ID);
        if (resultCode == 0) {
            label.setResult(Activity.RESULT_OK, label.getIntent());
            label.finish();
        }
        else {
            CursorUtil.showMessage( label,resultCode);
        }
    }
}
