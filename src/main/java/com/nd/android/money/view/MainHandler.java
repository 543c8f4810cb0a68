package com.nd.android.money.view;

import android.os.Handler;
import android.os.Message;

/**
 * 主窗口消息处理器
 */
final class MainHandler extends Handler {
	/** 对主窗口的引用 */
	final Main main;

	/**
	 * 构造消息处理器
	 * @param main 主窗体
	 */
	MainHandler(Main main) {
		super();

		this.main = main;
	}

	/**
	 * 分解各种消息进行处理
	 * @param msg 要处理的消息
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Only message 259 is handled; any other code is ignored.
		switch (msg.what) {
			case 259:
				// 重新点击账户标签
				this.main.tabClickListener.onClick(this.main.accountTab);
				break;
		}
	}
}
