/*
 * Switches SubjectManage to the deal type stored as the clicked view's tag, but only while the
 * screen is in the esView state; in any other state clicks are ignored.
 */
package com.nd.android.money.view.setting;

import android.view.View;

import com.nd.android.money.common.DealType;
import com.nd.android.money.common.EditState;

final class SubjectItemTagListener implements android.view.View.OnClickListener {

	final SubjectManage subjectManage;

	SubjectItemTagListener(SubjectManage subjectmanage) {
		super();
		subjectManage = subjectmanage;
	}

	public final void onClick(View view) {
		if (subjectManage.viewState == EditState.esView)
			subjectManage.selectTab((DealType) view.getTag());
	}
}
