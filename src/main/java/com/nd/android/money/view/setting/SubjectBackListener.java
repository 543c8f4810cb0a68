/*
 * Back button of SubjectManage: finishing the activity returns to the screen below without setting
 * any result.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class SubjectBackListener implements android.view.View.OnClickListener {

    final SubjectManage subjectManage;

    SubjectBackListener(SubjectManage subjectmanage)
    {
    	super();
        subjectManage = subjectmanage;
    }

    public final void onClick(View view) {
        subjectManage.finish();
    }
}
