/*
 * Save button of the label editor. A name that is blank after trimming shows a prompt and stops.
 * Otherwise an analytics event is logged, the trimmed name is copied into the label entity, and
 * SubjectLabelManager.saveLabel stores it. A zero result returns RESULT_OK and closes the editor;
 * any other code is shown and the editor stays open.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.data.SubjectLabelManager;

final class SaveLabelListener implements View.OnClickListener {
    final EditLabel label;

    SaveLabelListener(final EditLabel incomings){
        super();
        label=incomings;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        int inputStatus = 0;

        if (label.nameInput.getText().toString().trim().length() == 0) {
            inputStatus = R.string.please_input_label_name;
            CursorUtil.showMessage(label, inputStatus);
        } else {
            // The event is logged before the save is tried, so it also counts saves that fail.
            com.flurry.android.FlurryAgent.onEvent("设置标签");
        }

        if (inputStatus == 0) {
            // Because of the trim, "  Food " is stored as "Food".
            label.label.LABEL_NAME = label.nameInput.getText().toString().trim();

            int resultCode = SubjectLabelManager.saveLabel(label.label);

            if (resultCode == 0) {
                label.setResult(Activity.RESULT_OK, label.getIntent());
                label.finish();
            } else {
                CursorUtil.showMessage(label, resultCode);
            }
        }
    }
}
