package com.nd.android.money.view.setting;

import android.view.View;

final class SubjectEditClickListener
	implements android.view.View.OnClickListener
{

	final EditSubject subject;

	SubjectEditClickListener(EditSubject editsubject)
	{
		subject = editsubject;
	}

	@Override
	public final void onClick(View view)
	{
		// Asks to confirm deleting the subject.
		EditSubject.showDeleteConfirm(subject);
	}
}
