/*
 * Confirm button handler for SelectAccount. If the account adapter is missing or empty, it asks
 * the user to pick a sync account; otherwise it calls SelectAccount.switchToSelectedBook.
 */
package com.nd.android.money.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;

final class SelectAccountConfirmListener implements OnClickListener {

	final SelectAccount account;

	SelectAccountConfirmListener(SelectAccount account) {
		this.account = account;
	}

	@Override
	public void onClick(View v) {
		// 用户选择帐户非法，提示重新选择（不能提交空数据）
		if (this.account.accountAdapter == null
				|| this.account.accountAdapter.getCount() == 0) {
            CursorUtil.showMessage(account, R.string.please_select_sync_account);
        } else {
			// 提交已经选定的账户，并关闭选择窗口
			SelectAccount.switchToSelectedBook(account);
		}
	}

}
