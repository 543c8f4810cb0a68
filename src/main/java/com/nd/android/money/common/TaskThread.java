/*
 * Worker thread that runs the task's doWork and sends the result to the task's handler as message
 * 257, with the code in arg1.
 */
package com.nd.android.money.common;

import android.os.Message;

/**
 * 后台任务线程
 * 
 *
 */
final class TaskThread extends Thread {
	final BackgroundTask task;

	TaskThread(BackgroundTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		int result = this.task.doWork();
		Message msg = new Message();

		msg.what = 257;
		msg.arg1 = result;

		this.task.handler.sendMessage(msg);
	}
}
