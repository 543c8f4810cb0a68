/*
 * Runs after every edit of the field it is attached to and resets the remembered-password state
 * held by Login.
 */
package com.nd.android.money.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入内容修改时取消“保存密码”的选择，刷新按钮状态，
 * 并清空密码框
 */
final class LoginClearWatcher implements TextWatcher {

	/** 对登录窗口的引用 */
	final Login login;

	/**
	 * 构造函数
	 * @param login 输入登录信息的窗口
	 */
	LoginClearWatcher(Login login) {
		super();

		// 引用登录窗口对象
		this.login = login;
	}

	/**
	 * Because setText(null) on passwordInput notifies passwordInput's own watchers, attaching this
	 * watcher to the password field itself would make it re-enter on each call.
	 */
	@Override
	public void afterTextChanged(Editable s) {

		// 取消“保存密码”的选项
		this.login.savePasswordBox.setChecked(false);

		// 刷新窗口按钮
		Login.clearSavedPassword(login);

		// 清空密码框
		this.login.passwordInput.setText(null);

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
