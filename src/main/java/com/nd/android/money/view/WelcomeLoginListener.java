/*
 * Opens Login from Welcome with request code 1011. On success, LoginTask finishes Login with
 * RESULT_OK and LOGIN_TYPE 1004 in the returned Intent.
 */
package com.nd.android.money.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/** 用户登录 */
final class WelcomeLoginListener implements OnClickListener {

	/** 对欢迎窗口的引用 */
	final Welcome welcome;

	/** 构造函数 */
	WelcomeLoginListener(Welcome welcome) {
		super();

		// 保存 welcome 对象的引用
		this.welcome = welcome;
	}

	@Override
	public final void onClick(View v) {
		// 打开用户登录界面
		Intent intent = new Intent();
		intent.setClass(welcome, com.nd.android.money.view.Login.class);
		welcome.startActivityForResult(intent, 1011);
	}
}
