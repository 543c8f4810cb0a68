/*
 * Runs a table sync in the background behind a horizontal progress dialog with a maximum of 10.
 * setDirection and setRecords must be called before start, because doWork passes recordType and
 * records straight to SyncManager.syncTables. On success the host activity's onConfirm runs, and a
 * backup-complete message appears unless the direction is down.
 */
package com.nd.android.money.common;

import android.app.Activity;
import android.app.ProgressDialog;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.view.BaseActivity;

import java.util.ArrayList;

/**
 * 同步提示进度条
 *
 */
public final class SyncDialog extends BackgroundTask {
	private SyncDirection direction;
	private RecordSource recordType;
	private ArrayList records;

	public SyncDialog(Activity context) {
		super(context, R.string.txt_syncing);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setIndeterminate(false);
		progressDialog.setMax(10);
		progressDialog.setProgress(0);
	}

	@Override
	public int doWork() {
		// syncTables returns 0 on success; any other value is passed back to BackgroundTask
		// unchanged.
		int ret = SyncManager.syncTables(recordType, records, handler);
		// 0 表示同步成功
		if (ret == 0) {
			// The server status is checked only after a successful sync whose direction is not
			// down, and a null direction counts as not down.
			if (direction != SyncDirection.down)
				SyncManager.checkServerStatus();
		}
		
		return ret;
	}

	public void setDirection(SyncDirection direction) {
		this.direction = direction;
		if (direction == SyncDirection.up)
			recordType = RecordSource.RECORD_MOBILE_UPLOAD;
		else
			recordType = RecordSource.RECORD_MOBILE;
	}
	
	@Override
	public void start() {
		super.start();
	}

	public void setRecords(ArrayList records) {
		this.records = records;
	}

	@Override
	public void onSuccess() {
		super.onSuccess();
		((BaseActivity)activity).onConfirm();
		if (direction != SyncDirection.down)
			CursorUtil.showMessage(activity, R.string.txt_backup_complete);
	}
}
