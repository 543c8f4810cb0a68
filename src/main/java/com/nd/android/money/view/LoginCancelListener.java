/*
 * Closes the Login screen when cancel is clicked, without setting a result first.
 */
package com.nd.android.money.view;

import android.view.View;
import android.view.View.OnClickListener;

/** 取消登录按钮点击监听器 */
final class LoginCancelListener implements OnClickListener {

	/** 对登录窗口的引用 */
	final Login login;

	/** 构造函数 */
	LoginCancelListener(Login login) {
		super();

		// 保存 login 对象的引用
		this.login = login;
	}

	@Override
	public void onClick(View v) {

		// 退出登录界面
		this.login.finish();

	}

}
