/*
 * Validates the Regist form in a fixed order and starts a RegistTask only when every check passes
 * and a network is available. Each failed check shows a message and skips the later checks. Along
 * the way it stores the trimmed user name, a contact name cut from it and the password on Regist,
 * which RegistTask reads later.
 */
package com.nd.android.money.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.SyncHelper;

import java.util.regex.Pattern;

/** "提交"按钮点击监听器 */
final class RegistSubmitListener implements OnClickListener {

	/** 对注册窗口的引用 */
	final Regist regist;

	/** 构造函数 */
	RegistSubmitListener(Regist regist) {
		super();

		// 保存 regist 窗口的引用
		this.regist = regist;
	}

	@Override
	public void onClick(View v) {
		boolean success = true;

		// 检查用户名长度
		this.regist.userNameText = this.regist.userNameInput.getText()
				.toString().trim();

		// Length is measured after trimming, so "  abc " counts as 3 and fails.
		if (this.regist.userNameText.length() < 4) {
			// 用户名不能小于4个字符
            CursorUtil.showMessage(regist, R.string.username_length_error);
			success = false;
		}

		// 检查用户名是否是标准的Email格式
		else if (!this.regist.userNameText.matches("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$")) {
            CursorUtil.showMessage(regist, R.string.email_format_error);
			success = false;
		}

		if (success) {
			// 取邮箱地址“@”前最多20个字符
			int index = this.regist.userNameText
					.indexOf("@");
			// Email validation has passed, so the name contains an '@' with at least one character
			// before it; a 25-character local part is cut to its first 20.
			int namePartLength = index;

			if (index > 20) {
				namePartLength = 20;
			}

			this.regist.contactText = this.regist.userNameText.substring(0,
					namePartLength);
			this.regist.passwordText = this.regist.passwordInput.getText()
					.toString();

			// 检查截取的名称是否与受限的名称匹配
			String namePart = this.regist.contactText;
			for (int n = 0; n < Regist.forbiddenWords.length; n++) {
				// matches() requires the whole name part to match the pattern, not just a piece of
				// it, and the first hit ends the loop.
				if (Pattern.compile(Regist.forbiddenWords[n]).matcher(namePart).matches()) {
					CursorUtil.showMessage(regist, String.format(
							regist.getString(R.string.sensitive_is_not_allowed1), Regist.forbiddenWords[n]));
					success = false;
					break;
				}
			}
			// This loop runs whether or not the first loop failed, so two messages can appear for
			// one click.
			for (int n = 0; n < Regist.forbiddenPatterns.length; n++) {
				if (Pattern.compile(Regist.forbiddenPatterns[n]).matcher(namePart).matches()) {
					CursorUtil.showMessage(regist, String.format(
							regist.getString(R.string.sensitive_is_not_allowed2), Regist.forbiddenPatterns[n]));
					success = false;
					break;
				}
			}

			if (success) {
				// The password must be at least 7 characters of ASCII letters and digits only;
				// "abc123" fails on length and "abcdef!1" on the character set.
				if (this.regist.passwordText.length() < 7
						|| !Pattern.compile("^[A-Za-z0-9]+$")
								.matcher(this.regist.passwordText).matches()) {
	                CursorUtil.showMessage(regist, R.string.password_format_error);
					success = false;
				} else if (!this.regist.passwordText.equals(this.regist.confirmInput
						.getText().toString())) {
					// 两次密码不一致
	                CursorUtil.showMessage(regist, R.string.difference_password);
					success = false;
				}
			}
		}

		// The password is read without trimming, unlike the user name.
		if (success) {
			if (SyncHelper.isNetworkAvailable(regist)) {
                new RegistTask(regist, regist).start();
            }
		}
	}
}
