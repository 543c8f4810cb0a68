package com.nd.android.money.view.cash;

import android.content.Intent;
import android.view.View;

import com.nd.android.money.view.setting.EditSubject;

/**
 * Holds the subject picker. The new-subject screen is started from it, so its result comes back to
 * the picker.
 */
final class SelectSubjectAddClickListener implements View.OnClickListener {

	final SelectSubject select;
	
	SelectSubjectAddClickListener(SelectSubject select) {
		this.select = select;
	}
	
	@Override
	public final void onClick(View v) {
		// Adds a subject of the type this screen is limited to; code 1026 reloads the lists.
		Intent intent = new Intent(select, EditSubject.class);
		// Without this extra the new subject would not be tied to this screen's type.
		intent.putExtra("SUBJECT_TYPE", select.subjectType);
		select.startActivityForResult(intent, 1026);
	}
	
}
