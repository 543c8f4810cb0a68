/*
 * Toggles a label's ID in the owning LabelCursorAdapter's selectedIds while that adapter is in
 * delete mode, swapping the clicked view's check drawable to match; in any other mode a click does
 * nothing.
 */
package com.nd.android.money.view.adapter;

import android.view.View;

import com.nd.android.money.R;
import com.nd.android.money.common.EditState;
import com.nd.android.money.entity.TLabel;

/**
 * 标签按钮点击事件处理侦听器
 */
final class LabelClickListener implements View.OnClickListener {
	
	/** 标签实体 */
	private final TLabel label;
	/** 隶属标签游标适配器 */
	final LabelCursorAdapter owner;

	/**
	 * 构造方法，初始化
	 * @param owner 适配器对象
	 * @param label 标签实体
	 */
	LabelClickListener(LabelCursorAdapter owner, TLabel label) {
		this.owner = owner;
		this.label = label;
	}

	/**
	 * 点击事件触发处理
	 */
	@Override
	public final void onClick(View view) {
		if (owner.mode == EditState.esDel) {
			// The drawable is changed in place rather than by rebinding, and it matches what
			// bindView would draw for the same selection.
			if (owner.selectedIds.contains(label.LABEL_ID)) {
				owner.selectedIds.remove(label.LABEL_ID);
				view.setBackgroundResource(R.drawable.check_none);
			} else {
				owner.selectedIds.add(label.LABEL_ID);
				view.setBackgroundResource(R.drawable.check_selected);
			}
		}
	}
	
}
