/*
 * Marks the tapped row as the single selection in SelectAccount's account adapter.
 */
package com.nd.android.money.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class SelectAccountItemListener implements OnItemClickListener {

	final SelectAccount account;

	SelectAccountItemListener(SelectAccount account) {
		this.account = account;
	}

	/**
	 * arg2 is the tapped row's position and is passed straight to selectPosition; the other
	 * arguments are ignored.
	 */
	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		// 单选按钮，只选择一个
		this.account.accountAdapter.selectPosition(arg2);
	}
}
