/*
 * Opens EditSubject for the tapped subject, taken from the adapter's list by position, and passes
 * it as the SUBJECT_ITEM extra under request code 1026.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nd.android.money.entity.SubjectItem;

final class SubjectItemClickListener implements AdapterView.OnItemClickListener {

	final SubjectManage subjectManage;

	SubjectItemClickListener(SubjectManage subjectmanage) {
		super();
		subjectManage = subjectmanage;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		SubjectItem subjectitem = (SubjectItem) subjectManage.subjectAdapter.subjects
				.get(i);
		// Subjects whose IS_SYSTEM is "1" are not opened; IS_SYSTEM must not be null, or equals
		// throws.
		if (!subjectitem.IS_SYSTEM.equals("1")) {
			Intent intent = new Intent(subjectManage, EditSubject.class);
			intent.putExtra("SUBJECT_ITEM", subjectitem);
			subjectManage.startActivityForResult(intent, 1026);
		}
	}
}
