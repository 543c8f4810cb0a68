/*
 * Opens EditSubject without a SUBJECT_ITEM extra under request code 1026, the same code
 * SubjectItemClickListener uses when it opens an existing subject.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SubjectAddListener implements android.view.View.OnClickListener {

    final SubjectManage subjectManage;

    SubjectAddListener(SubjectManage subjectmanage)
    {
    	super();
        subjectManage = subjectmanage;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(subjectManage, EditSubject.class);
        subjectManage.startActivityForResult(intent, 1026);
    }
}
