/*
 * Opens CreateCashAccount from SelectAccount with request code 1006. Under that code, the
 * RESULT_OK that CreateCashAccount sets after saving an account comes back to SelectAccount.
 */
package com.nd.android.money.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class SelectAccountCreateListener implements OnClickListener {

	final SelectAccount account;

	SelectAccountCreateListener(SelectAccount account) {
		this.account = account;
	}

	@Override
	public void onClick(View v) {
		// 跳转到创建新账户界面
		Intent it = new Intent();
		it.setClass(account, CreateCashAccount.class);
		account.startActivityForResult(it, 1006);
	}

}
