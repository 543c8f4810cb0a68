/*
 * Background task that loads the web account list through SelectAccount.loadWebBooks in doWork
 * and, on success, attaches accountAdapter to the accountList view.
 */
package com.nd.android.money.view;

import android.app.Activity;

import com.nd.android.money.R;
import com.nd.android.money.common.BackgroundTask;

final class SelectAccountTask extends BackgroundTask {

	final SelectAccount account;

	public SelectAccountTask(SelectAccount activity, Activity parent) {
		super(parent, R.string.querying_please_wait);
		this.account = activity;
	}

	@Override
	public int doWork() {
		// 读取账户列表，在后台进程中执行
		int rsp = SelectAccount.loadWebBooks(account);

		return rsp;
	}

	/**
	 * Adds nothing to the BackgroundTask handling of a failed result.
	 */
	@Override
	public void onResult(int message) {
		super.onResult(message);
	}

	@Override
	public void onSuccess() {
		super.onSuccess();

		// The adapter is attached in onSuccess, after doWork has built it.
		this.account.accountList.setAdapter(this.account.accountAdapter);

	}

}
