/*
 * Close button handler that finishes ShowWeb without setting a result.
 */
package com.nd.android.money.view;

import android.view.View;
import android.view.View.OnClickListener;

/** 关闭网页窗口按钮点击监听器 */
final class ShowWebCloseListener implements OnClickListener {

	/** 对网页窗口的引用 */
	final ShowWeb web;

	/** 构造函数 */
	ShowWebCloseListener(ShowWeb web) {
		super();

		// 保存 web 对象的引用
		this.web = web;
	}

	@Override
	public void onClick(View v) {
		// 点击关闭时退出
		this.web.finish();
	}

}
