/*
 * Key listener for a BackgroundTask's progress dialog. It consumes the search key by returning
 * true and lets every other key pass through untouched.
 */
package com.nd.android.money.common;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 进度对话框按键事件：屏蔽搜索键
 */
final class BackKeyListener implements DialogInterface.OnKeyListener {
	final BackgroundTask task;

	BackKeyListener(BackgroundTask task) {
		this.task = task;
	}

	/*
	 * 拦截搜索键
	 */
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		boolean result = false;

		// 搜索键
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_SEARCH:
			result = true;
			break;
		}

		return result;
	}
}
