/*
 * While the owning SubjectAdapter is in delete mode, a click adds or removes this subject's ID in
 * its selectedIds and swaps the clicked control between the check-none and check-selected
 * drawables; in any other mode the click is ignored.
 */
package com.nd.android.money.view.adapter;

import android.view.View;

import com.nd.android.money.R;
import com.nd.android.money.common.EditState;

/**
 * 科目按钮点击事件处理侦听器
 */
final class SubjectClickListener implements View.OnClickListener {
	/** 科目ID */
	private final String subjectId;
	/** 隶属科目列表适配器 */
	final SubjectAdapter owner;

	SubjectClickListener(SubjectAdapter owner, String id) {
		this.owner = owner;
		subjectId = id;
	}

	@Override
	public final void onClick(View view) {
		if (owner.mode == EditState.esDel) {
			if (owner.selectedIds.contains(subjectId)) {
				owner.selectedIds.remove(subjectId);
				view.setBackgroundResource(R.drawable.check_none);
			} else {
				owner.selectedIds.add(subjectId);
				view.setBackgroundResource(R.drawable.check_selected);
			}
		}
	}
}
