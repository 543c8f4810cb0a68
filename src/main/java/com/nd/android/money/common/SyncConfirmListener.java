/*
 * Positive-button handler for the sync confirmation dialog. It holds the activity, the selected
 * records and the direction given at construction, and on click passes them to
 * SyncHelper.syncWithLoginCheck.
 */
package com.nd.android.money.common;

import android.content.DialogInterface;

import com.nd.android.money.view.BaseActivity;

import java.util.ArrayList;

/**
 * 同步确认对话框事件
 * 
 *
 */
final class SyncConfirmListener implements DialogInterface.OnClickListener {
	private final BaseActivity activity;
	private final ArrayList list;
	private final SyncDirection direction;

	SyncConfirmListener(BaseActivity activity, ArrayList list,
			SyncDirection direction) {
		this.activity = activity;
		this.list = list;
		this.direction = direction;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 带登录判断的同步
		SyncHelper.syncWithLoginCheck(activity, list, direction);
	}
}
