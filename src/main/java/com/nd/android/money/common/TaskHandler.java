/*
 * Handles BackgroundTask messages on the thread that created it. For code 257, arg1 carries the
 * doWork result: the progress dialog is dismissed, then 0 calls onSuccess and any other value
 * calls onResult, and exceptions are printed rather than thrown. Code 258 sets the dialog's
 * progress from arg1 while it is showing, and other codes are ignored.
 */
package com.nd.android.money.common;

import android.os.Handler;
import android.os.Message;

/**
 * 后台任务处理句柄
 * 
 *
 */
final class TaskHandler extends Handler {
	final BackgroundTask task;
	
	TaskHandler(BackgroundTask task) {
		this.task = task;		
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
			case 257:
				if (this.task.progressDialog != null
						&& this.task.progressDialog.isShowing()) {
					this.task.progressDialog.dismiss();
				}

				if (msg.arg1 == 0) {
					// 执行成功方法
					try {
						this.task.onSuccess();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// 返回错误信息
					try {
						this.task.onResult(msg.arg1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 258:
				if (this.task.progressDialog != null
						&& this.task.progressDialog.isShowing()) {
					this.task.progressDialog.setProgress(msg.arg1);
				}
				break;
			default :
				break;
			}
	}
}
