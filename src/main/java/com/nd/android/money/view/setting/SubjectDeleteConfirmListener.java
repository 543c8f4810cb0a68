/*
 * Deletes the edited subject by its SUBJECT_ID when the dialog button is pressed. A code of 0
 * finishes EditSubject with RESULT_OK and its launching intent; any other code is shown through
 * CursorUtil.showError and the screen stays open.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;
import android.content.DialogInterface;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.data.SubjectLabelManager;

final class SubjectDeleteConfirmListener
	implements android.content.DialogInterface.OnClickListener
{

	final EditSubject subject;

	SubjectDeleteConfirmListener(EditSubject editsubject)
	{
		subject = editsubject;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		int rc = SubjectLabelManager.deleteSubject(subject.subject.SUBJECT_ID);
		if(rc == 0)
		{
			subject.setResult(Activity.RESULT_OK, subject.getIntent());
			subject.finish();
		}
		else
		{
			CursorUtil.showError(subject, rc);
		}
	}
}
