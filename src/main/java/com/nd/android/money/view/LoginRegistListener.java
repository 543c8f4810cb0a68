/*
 * Opens the Regist screen from Login with request code 1005, under which the registration result
 * comes back to Login's onActivityResult.
 */
package com.nd.android.money.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class LoginRegistListener implements OnClickListener {

	final Login loginParent;

	LoginRegistListener(Login login) {

		// 登录界面的主对象
		this.loginParent = login;
	}

	@Override
	public void onClick(View v) {
		// 跳转到注册界面
		Intent it = new Intent(loginParent, Regist.class);
		loginParent.startActivityForResult(it, 1005);
	}
}
