/*
 * Reads the row position stored in the clicked check box's tag and passes it to the owning
 * SelectionAdapter's toggleSelection.
 */
package com.nd.android.money.view.adapter;

import android.view.View;

/**
 * 勾选框点击事件侦听器
 */
final class SelectionClickListener implements View.OnClickListener {
	final SelectionAdapter owner;

	SelectionClickListener(SelectionAdapter owner) {
		this.owner = owner;
		
	}

	/**
	 * 事件触发
	 */
	@Override
	public final void onClick(View view) {
		int position = (Integer) view.getTag();
		owner.toggleSelection(position);
	}
}
