/*
 * Closes the Regist screen on cancel without setting a result, so the caller receives the
 * activity's default RESULT_CANCELED unless one was set earlier.
 */
package com.nd.android.money.view;

import android.view.View;
import android.view.View.OnClickListener;

/** 取消注册按钮点击监听器 */
final class RegistCancelListener implements OnClickListener {

	/** 对注册窗口的引用 */
	final Regist regist;

	/** 构造函数 */
	RegistCancelListener(Regist regist) {
		super();

		// 保存 regist 窗口的引用
		this.regist = regist;
	}

	@Override
	public void onClick(View v) {
		this.regist.finish();
	}
}
