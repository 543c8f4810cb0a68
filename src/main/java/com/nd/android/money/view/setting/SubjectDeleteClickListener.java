/*
 * Forwards each click to EditSubject.showDeleteConfirm with the held screen; nothing is deleted by
 * this listener itself.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class SubjectDeleteClickListener
	implements android.view.View.OnClickListener
{

	final EditSubject subject;

	SubjectDeleteClickListener(EditSubject editsubject)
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
