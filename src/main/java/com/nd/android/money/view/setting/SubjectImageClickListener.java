/*
 * Opens SelectSubjectImage with request code 1002, but only for subjects whose IS_SYSTEM is "0";
 * any other value, including null, makes the click do nothing.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SubjectImageClickListener
	implements android.view.View.OnClickListener
{

	final EditSubject subject;

	SubjectImageClickListener(EditSubject editsubject)
	{
		subject = editsubject;
	}

	@Override
	public final void onClick(View view)
	{
		if ("0".equals(subject.subject.IS_SYSTEM)) {
			Intent intent = new Intent(subject, SelectSubjectImage.class);
			subject.startActivityForResult(intent, 1002);
		}
	}
}
