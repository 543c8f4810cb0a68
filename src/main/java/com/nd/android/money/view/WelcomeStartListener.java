/*
 * Start button handler on Welcome that delegates entirely to welcome.openCreateAccount; it holds
 * no state beyond the Welcome reference.
 */
package com.nd.android.money.view;

import android.view.View;
import android.view.View.OnClickListener;

/** 欢迎界面中打开创建账户界面的点击监听器 */
final class WelcomeStartListener implements OnClickListener {

	/** 对欢迎窗口的引用 */
	final Welcome welcome;

	/** 构造函数 */
	WelcomeStartListener(Welcome welcome) {
		super();

		// 保存 welcome 对象的引用
		this.welcome = welcome;
	}

	@Override
	public final void onClick(View v) {
		// 从欢迎画面进入创建帐户界面
		welcome.openCreateAccount();
	}
}
