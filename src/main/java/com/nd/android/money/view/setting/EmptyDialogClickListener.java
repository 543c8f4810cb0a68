/*
 * Dialog click listener holding an EditSubject whose onClick does nothing at all with the press it
 * receives.
 */
package com.nd.android.money.view.setting;

import android.content.DialogInterface;

final class EmptyDialogClickListener
	implements android.content.DialogInterface.OnClickListener
{

	final EditSubject subject;

	EmptyDialogClickListener(EditSubject editsubject)
	{
		subject = editsubject;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
