/*
 * Text watcher that only calls Login.clearSavedPassword after each edit. Unlike LoginClearWatcher,
 * it leaves both the save-password box and the password field unchanged.
 */
package com.nd.android.money.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入内容变化时刷新登录窗口按钮状态的监听器。
 */
final class LoginWatcher implements TextWatcher {

	/** 对登录窗口的引用 */
	final Login login;

	/**
	 * 构造函数
	 * @param login 输入登录信息的窗口
	 */
	LoginWatcher(Login login) {
		super();

		// 引用登录窗口对象
		this.login = login;
	}

	@Override
	public void afterTextChanged(Editable s) {

		// 刷新登录窗口的按钮
		Login.clearSavedPassword(login);

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
