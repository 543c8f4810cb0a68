/*
 * Validates the Login form when it is submitted and starts a LoginTask only if both fields pass
 * and a network is available.
 */
package com.nd.android.money.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.SyncHelper;

/** “登录”按钮点击监听器 */
final class LoginSubmitListener implements OnClickListener {

	/** 对登录窗口的引用 */
	final Login login;

	/** 构造函数 */
	LoginSubmitListener(Login login) {
		super();

		// 保存 login 对象的引用
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		boolean success = true;

		// 效验用户名是否为空
		if (login.accountInput.getText().toString().trim().length() == 0) {
			CursorUtil.showMessage(login, R.string.please_input_username);
			success = false;
		}

		// 效验密码是否为空
		else if (login.passwordInput.getText().toString().length() == 0) {
			CursorUtil.showMessage(login, R.string.please_input_password);
			success = false;
		}

		if (success) {
			// When no network is available, this method starts nothing more.
			if (SyncHelper.isNetworkAvailable(login)) {
                // login is passed twice, as the Login window and as the parent activity of the
                // background task.
                new LoginTask(login, login).start();
            }
		}
	}
}
