/*
 * Base class for work that runs off the UI thread behind a progress dialog the user cannot cancel.
 * start shows the dialog, creates a TaskHandler on the calling thread, then starts a TaskThread
 * that calls doWork. The handler gets the result, dismisses the dialog, and calls onSuccess for 0
 * or onResult for any other value. Subclasses override doWork to return 0 or a string resource ID
 * describing the error.
 */
package com.nd.android.money.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;

/**
 * 后台任务
 */
public class BackgroundTask {
	// 上下文
	protected Activity activity;
	// 进度条对话框
	protected ProgressDialog progressDialog;
	// 消息
	protected String message;
	// 内部线程
	protected Thread worker;
	// 处理器
	protected Handler handler;

	/**
	 * 构造函数
	 * 
	 * @param currentContext
	 *            - 当前Activity
	 * @param msgResId
	 *            - 进度提示
	 */
	public BackgroundTask(Activity currentContext, int msgResId) {
		// 当前Activity
		activity = currentContext;

		// 设置进度提示信息
		this.message = this.activity.getString(msgResId);
		this.progressDialog = new ProgressDialog(this.activity);

		// 设置进度对话框属性
		this.progressDialog.setCancelable(false);
		this.progressDialog.setOnKeyListener(new BackKeyListener(this));
	}

	/**
	 * 执行后台任务（继承类重载）
	 * 
	 * @return 执行后的错误代码资源ID，0表示成功
	 */
	public int doWork() {
		return 0;
	}

	/**
	 * 收到返回值，显示消息（此处可以扩展需要的动作）
	 * 
	 * @param resultCode
	 *            - 错误代码ID
	 */
	public void onResult(int resultCode) {
		// 离线时提示网络设置，否则显示消息
		if (resultCode == R.string.http_error) {
			SyncHelper.showNetworkError(activity);
		} else {
			String msg = null;

			// An unknown resource ID makes getString throw, so the fallback message shows the raw
			// number instead.
			try {
				msg = this.activity.getString(resultCode);
			} catch (Exception ex) {
				msg = "无法获取资源" + resultCode;
			}

			CursorUtil.showMessage(activity, msg);
		}
	}

	/**
	 * 收到返回值，成功时处理（此处可以扩展需要的动作）
	 */
	public void onSuccess() {
	}

	/**
	 * 开始（执行）线程
	 */
	public void start() {
		this.progressDialog.setMessage(this.message);
		this.progressDialog.show();

		// 建立处理器、线程
		handler = new TaskHandler(this);
		worker = new TaskThread(this);
		worker.start();
	}
}
