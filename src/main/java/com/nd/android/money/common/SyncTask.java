/*
 * Background check that runs before an upload or two-way sync. doWork fills a fresh SyncInfo
 * through SyncManager.loadSyncInfo and returns its code. On a zero result, onSuccess either starts
 * the sync dialog through SyncHelper.runSync or, if syncing is not allowed, opens SyncHistory. A
 * non-zero code goes to the inherited onResult message display.
 */
package com.nd.android.money.common;

import android.app.Activity;
import android.content.Intent;

import com.nd.android.money.R;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.entity.SyncInfo;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.setting.SyncHistory;

import java.util.ArrayList;

/**
 * 同步前检测的后台任务
 */
final class SyncTask extends BackgroundTask {
	// 上下文
	private final BaseActivity baseActivity;
	// 同步信息
	private SyncInfo syncInfo;
	private final ArrayList list;
	private final SyncDirection direction;

	/*
	 * 构造函数
	 */
	SyncTask(Activity activity, BaseActivity baseActivity, ArrayList list,
			SyncDirection direction) {
		super(activity, R.string.querying_please_wait);

		this.baseActivity = baseActivity;
		this.list = list;
		this.direction = direction;
	}

	/*
	 * 执行同步检测
	 */
	@Override
	public final int doWork() {
		// syncInfo is written on the worker thread and read in onSuccess only after the result
		// message reaches the handler.
		syncInfo = new SyncInfo();

		return SyncManager.loadSyncInfo(syncInfo);
	}

	/*
	 * 检测同步信息，根据返回参数显示同步页面或同步日志
	 */
	@Override
	public final void onSuccess() {
		super.onSuccess();

		// 处理同步页面或同步日志
		if (syncInfo.IsAllowSync()) {
			// 进入同步界面
			SyncHelper.runSync(baseActivity, list, direction);
		} else {
			// 进入同步日志
			Intent i = new Intent(baseActivity, SyncHistory.class);
			baseActivity.startActivity(i);
		}
	}
}
