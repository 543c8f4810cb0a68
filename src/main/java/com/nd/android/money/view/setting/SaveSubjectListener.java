/*
 * Save button of the subject editor. It rejects the input, showing the matching prompt, when both
 * the editable name and the system name view are empty, or when SUBJECT_IMG_CODE is empty.
 * Otherwise it logs an analytics event, copies the trimmed name into the subject, and saves it
 * through SubjectLabelManager. A zero result returns RESULT_OK and closes the editor; other codes
 * are shown.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.data.SubjectLabelManager;

final class SaveSubjectListener implements View.OnClickListener {
    final EditSubject subject;
    SaveSubjectListener(final EditSubject view){
        super();
        subject=view;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        boolean inputOk = false;
        int inputStatus = 0;

        // A subject with a system name passes even when nameEdit is blank, and SUBJECT_NAME then
        // gets the trimmed, empty editable text when it is saved.
        if ((subject.nameEdit.getText().toString().trim().length() == 0) && subject.systemNameView.getText().length() == 0) {
            inputStatus = R.string.please_input_subject_name;
        } 
        else if ("".equals(subject.subject.SUBJECT_IMG_CODE)) {
            inputStatus = R.string.error_no_image_for_input;
        }

        // Resource ids are positive, so any prompt that was set makes the status greater than 0.
        if (inputStatus > 0) {
            CursorUtil.showMessage( subject,inputStatus);
        }
        else {
            com.flurry.android.FlurryAgent.onEvent("设置科目");
            inputOk = true;
        }

        if (inputOk) {
            subject.subject.SUBJECT_NAME = subject.nameEdit.getText().toString().trim();

            int resultCode = SubjectLabelManager.saveSubject(subject.subject);

            if (resultCode == 0) {
                subject.setResult(Activity.RESULT_OK, subject.getIntent());
                subject.finish();
            }
            else {
                CursorUtil.showMessage( subject,resultCode);
            }
        }
    }
}
